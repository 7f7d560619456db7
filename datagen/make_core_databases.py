#!/usr/bin/env python3
"""Makes the app's bundled user databases as empty placeholders (run from the project root):
src/main/resources/MendaleSleep.db - sleep records, their segments, snores, remarks, motion samples (SleepDbHelper)
src/main/resources/MX_Family.db    - the logged-in user's profile rows (FamilyDbHelper)
Tables and columns are those the helpers' SQL names; user_version is the app's versionCode (1),
so SQLiteOpenHelper opens them as they are."""
import os, sqlite3

DBS = {
    'MendaleSleep.db': '''
    CREATE TABLE Medix_Pub_Sync_Sleep (ID INTEGER PRIMARY KEY AUTOINCREMENT, SleepID TEXT UNIQUE, MemberID INTEGER,
        InBedTime INTEGER, SleepTime INTEGER, DeepSleepTime INTEGER, ActCount INTEGER, TurnCount INTEGER,
        SleepScore INTEGER, Remark TEXT, WakeupState INTEGER, StartDate TEXT, EndDate TEXT, CreatedDate TEXT,
        UpdatedDate TEXT, IsDeleted INTEGER DEFAULT 0, qqHealth INTEGER DEFAULT 0, DeviceName TEXT,
        SourceType INTEGER, SnoreTime INTEGER, SnoreCount INTEGER, BreathRate INTEGER);
    CREATE TABLE Medix_Pub_Sync_SleepDetail (ID INTEGER PRIMARY KEY AUTOINCREMENT, MemberID INTEGER, SleepID TEXT,
        SleepDetailID TEXT UNIQUE, SleepQuality TEXT, SampleCount INTEGER, ActCount INTEGER, TurnCount INTEGER,
        CreatedDate TEXT, UpdatedDate TEXT, IsDeleted INTEGER DEFAULT 0);
    CREATE TABLE SleepSnore (ID INTEGER, SleepID TEXT, SnoreID TEXT, MemberID INTEGER, Decibels TEXT,
        SampleCount INTEGER, SnoreCount INTEGER, RecordDate TEXT, CreatedDate TEXT, UpdatedDate TEXT,
        isDeleted INTEGER, PRIMARY KEY (SnoreID));
    CREATE TABLE Medix_Remark (id INTEGER, Name TEXT);
    CREATE TABLE Medix_Tem_Sleep (ID TEXT, SleepRecordID TEXT, Medix_X REAL, Medix_Y REAL, Medix_Z REAL,
        Medix_O REAL, RecordDate TEXT, FamilyID INTEGER, TimeMillis TEXT);
    CREATE TABLE download_info (_id integer PRIMARY KEY AUTOINCREMENT, thread_id integer, start_pos integer,
        end_pos integer, compelete_size integer, url char);
    ''',
    'MX_Family.db': '''
    CREATE TABLE Family (_id INTEGER PRIMARY KEY AUTOINCREMENT, FamilyID INTEGER, MemberID INTEGER, Name TEXT,
        Gender INTEGER, Birthday TEXT, Weight REAL, Height INTEGER, Avatar TEXT, Waistline INTEGER, Hipline INTEGER,
        CreatedDate TEXT, UpdatedDate TEXT, Phone TEXT);
    ''',
}

def main():
    for name, schema in DBS.items():
        path = os.path.join('src/main/resources', name)
        if os.path.exists(path):
            os.remove(path)
        db = sqlite3.connect(path)
        db.executescript(schema)
        db.execute('PRAGMA user_version = 1')
        db.commit()
        db.close()

if __name__ == '__main__':
    main()
