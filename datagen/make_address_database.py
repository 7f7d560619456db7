#!/usr/bin/env python3
"""Makes src/main/resources/Provinces.db, the address dictionary the mall's address picker reads
(AddressDbHelper, ProvincesIfcImpl, ProvinceCityIfcImpl, ProvinceDistrictIfcImpl), as a small
placeholder: the country's full list of provinces, cities and districts can't be had here, so it
holds a few of each. Run from the project root. user_version is the app's versionCode (1)."""
import os, sqlite3

PLACES = {  # province: {city: [districts]}
    '北京': {'北京': ['东城区', '西城区', '朝阳区', '海淀区']},
    '上海': {'上海': ['黄浦区', '徐汇区', '浦东新区']},
    '广东': {'广州': ['越秀区', '天河区'], '深圳': ['福田区', '南山区']},
}

path = os.path.join('src', 'main', 'resources', 'Provinces.db')
if os.path.exists(path):
    os.remove(path)
db = sqlite3.connect(path)
db.executescript('''
CREATE TABLE Medix_Common_Provinces (ID INTEGER PRIMARY KEY, Name TEXT);
CREATE TABLE Medix_Common_Provinces_City (ID INTEGER, ProvinceID INTEGER, Name TEXT);
CREATE TABLE Medix_Common_Provinces_District (ID INTEGER, CityID INTEGER, ProvinceID INTEGER, Name TEXT);
''')
for p, (province, cities) in enumerate(PLACES.items(), 1):
    db.execute('INSERT INTO Medix_Common_Provinces VALUES (?, ?)', (p, province))
    for c, (city, districts) in enumerate(cities.items(), 1):
        db.execute('INSERT INTO Medix_Common_Provinces_City VALUES (?, ?, ?)', (c, p, city))
        for d, district in enumerate(districts, 1):
            db.execute('INSERT INTO Medix_Common_Provinces_District VALUES (?, ?, ?, ?)', (d, c, p, district))
db.execute('PRAGMA user_version = 1')
db.commit()
db.close()
