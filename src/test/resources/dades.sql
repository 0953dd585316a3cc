insert into ORGTBPROPIETAT values ('gdo2.directori', 'target/gdo2');
insert into ORGTBDOMINI values ('ESTAT', 'P', 'ca', 'Pendent'), ('UNITAT', 'U1', 'ca', 'Jutjat'), ('UNITAT', '7', 'ca', 'Secció civil');
insert into ORGTBUSUARI values ('anna', 'Anna'), ('pere', 'Pere');
insert into ORGTBUNITAT values ('7', 'U1', null);
insert into ORGTBCARREC values (1, 'anna', '7', 'JUTGE', 'JU', '2020-01-01', null), (2, 'pere', '7', 'LAJ', 'JU', '2020-01-01', '2021-01-01');
insert into ORGTBPROCEDIMENT values ('TSJ-12-H', 'N1', '1', 'O', '7', 'Civil');
insert into ORGTBCALENDARI(ID, UNITAT, USUARI, EXERCICI) values (1, 'U1', null, 2027), (2, 'U1', 'anna', 2027);
insert into ORGTBFESTIU values (1, '2027-03-19');
insert into ORGTBAPUNT values (1, 'anna', 2, 'G', 'T', '2027-03-16 09:00', '2027-03-16 10:00', 'A'),
	(2, 'anna', 2, 'G', 'T', '2027-03-15 09:00', '2027-03-15 10:00', 'B'), (3, 'pere', 2, 'G', 'T', '2027-03-15 12:00', '2027-03-15 13:00', 'C');
insert into ORGTBORIGEN_DADES values (1, 'G', 'U1', 'select ID, APLICACIO from ORGTBORIGEN_DADES where APLICACIO <> :UNITAT'), (2, 'G', 'JU', ''), (3, 'G', 'AG', '');
