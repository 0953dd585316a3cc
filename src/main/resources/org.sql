create table if not exists ORGTBDOMINI(TAULA varchar, CODI varchar, IDIOMA varchar, DESCRIPCIO varchar);
create table if not exists ORGTBPROPIETAT(NOM varchar primary key, VALOR varchar);
create table if not exists ORGTBANOTACIO(ID identity, UNITAT varchar, ASSUMPTE varchar, PRIORITAT varchar, ESTAT varchar, USUARI varchar, TRANSVERSAL varchar);
create table if not exists ORGTBDOC_ANOT(ANOTACIO bigint, NOM varchar, CONTINGUT blob);
create table if not exists ORGTBCALENDARI(ID identity, UNITAT varchar, USUARI varchar, GRUP varchar, EXERCICI int, HORA_INICI int, HORA_FI int);
create table if not exists ORGTBFESTIU(CALENDARI bigint, DIA date);
create table if not exists ORGTBAPUNT(ID identity, USUARI varchar, CALENDARI bigint, GRUP varchar, TIPUS varchar, DATA_INICI timestamp, DATA_FI timestamp, TEXT varchar);
create table if not exists ORGTBTIPUS_APUNT(CODI varchar primary key, NOM varchar, CODI_GUS varchar, MOSTRA_LUPA varchar);
