insert into ORGTBPROPIETAT values ('gdo2.directori', 'target/gdo2');
insert into ORGTBDOMINI values ('ESTAT', 'P', 'ca', 'Pendent');
insert into ORGTBCALENDARI(ID, UNITAT, USUARI, EXERCICI) values (1, 'U1', null, 2027), (2, 'U1', 'anna', 2027);
insert into ORGTBFESTIU values (1, '2027-03-19');
insert into ORGTBAPUNT(USUARI, CALENDARI, GRUP, TIPUS, DATA_INICI, DATA_FI, TEXT) values ('anna', 2, 'G', 'T', '2027-03-16 09:00', '2027-03-16 10:00', 'Vista'),
	('anna', 2, 'G', 'T', '2027-03-15 09:00', '2027-03-15 10:00', 'Vista'), ('pere', 2, 'G', 'T', '2027-03-15 12:00', '2027-03-15 13:00', 'Guàrdia');
