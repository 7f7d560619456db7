#!/usr/bin/env python3
"""Makes the app's bundled data as plain placeholders (run from the project root):
src/main/resources/Audio4.db  - the sound database DBHelper copies on first start
                                (official mixes, their sounds and volumes; empty user tables)
src/main/assets/sounds/*.ogg  - a quarter second of silence per sound (PCM WAV data)
src/main/assets/testplacement.mp3, src/main/res/raw/testplacement.mp3 - the phone tests' placement clip, the same
src/main/assets/a*.mp3        - the alarm's bundled tunes (SensorService), the same."""
import os, sqlite3, struct

SOUNDS = [(1, 'Rain', 'rain'), (2, 'Waves', 'waves'), (3, 'Wind', 'wind'), (4, 'Birds', 'birds'),
          (5, 'Fire', 'fire'), (6, 'Stream', 'stream')]
# More built-in sounds (the mixing screen lists all but the sixth and seventh, and its random pick
# takes one of the first seven listed) and the special sounds (types 2 to 4; random picks three).
EXTRA = [(40, 'Thunder', 'thunder', 1), (41, 'Owl', 'owl', 1), (42, 'Heartbeat', 'heartbeat', 3),
         (43, 'White noise', 'whitenoise', 3), (44, 'Pink noise', 'pinknoise', 3), (45, 'Brown noise', 'brownnoise', 3)]
MIXES = [(1, 'Rainy night', 'Rainy night', [(1, 0.8), (3, 0.4)]),
         (2, 'By the sea', 'By the sea', [(2, 0.8), (3, 0.3)]),
         (3, 'Forest morning', 'Forest morning', [(4, 0.6), (6, 0.7)]),
         (4, 'Campfire', 'Campfire', [(5, 0.9), (3, 0.2)]),
         (5, 'Mountain stream', 'Mountain stream', [(6, 0.8), (4, 0.3), (7, 0.5)]),
         (6, '梦幻之旅', 'Dream journey', []),
         (7, '宁静港湾', 'Quiet harbour', [])]

def wav(path, seconds=1, rate=8000):
    data = b'\x00\x00' * (rate // 4)
    with open(path, 'wb') as f:
        f.write(b'RIFF' + struct.pack('<I', 36 + len(data)) + b'WAVEfmt ' +
                struct.pack('<IHHIIHH', 16, 1, 1, rate, rate * 2, 2, 16) + b'data' + struct.pack('<I', len(data)) + data)

def main():
    os.makedirs('src/main/assets/sounds', exist_ok=True)
    for audio_id, name, file in SOUNDS + [(7, 'Crickets', 'crickets')] + [e[:3] for e in EXTRA]:
        wav('src/main/assets/sounds/%s.ogg' % file)
    wav('src/main/assets/testplacement.mp3')
    wav('src/main/res/raw/testplacement.mp3')
    for tune in ['ajianyue', 'amuqin', 'aniaoming', 'aqingkuai', 'ashuqin', 'atianmeilingsheng']:
        wav('src/main/assets/%s.mp3' % tune)
    db_path = 'src/main/resources/Audio4.db'
    if os.path.exists(db_path):
        os.remove(db_path)
    db = sqlite3.connect(db_path)
    c = db.cursor()
    c.executescript('''
    CREATE TABLE mix (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, icon TEXT, name_en TEXT);
    CREATE TABLE mix_audio (id INTEGER PRIMARY KEY AUTOINCREMENT, mix_id INTEGER, audio_id TEXT, volume TEXT);
    CREATE TABLE mix_custom (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, icon TEXT);
    CREATE TABLE mix_audio_custom (id INTEGER PRIMARY KEY AUTOINCREMENT, mix_id INTEGER, audio_id TEXT, volume TEXT);
    CREATE TABLE mix_share (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, icon TEXT);
    CREATE TABLE mix_audio_sync (id INTEGER PRIMARY KEY AUTOINCREMENT, memberId INTEGER, mix_id INTEGER,
        mix_audio_id TEXT, icon_url TEXT, record_date TEXT, is_deleted INTEGER DEFAULT 0, type INTEGER);
    CREATE TABLE audio_new (id INTEGER PRIMARY KEY AUTOINCREMENT, audioId TEXT, localId TEXT, memberId INTEGER,
        path TEXT, type INTEGER, icon TEXT, url TEXT, name TEXT, status INTEGER, name_en TEXT);
    ''')
    for audio_id, name, file in SOUNDS + [(7, 'Crickets', 'crickets')]:
        c.execute('INSERT INTO audio_new (audioId, localId, memberId, url, type, path, icon, name, status, name_en) '
                  'VALUES (?, ?, -1, NULL, 1, ?, ?, ?, 3, ?)', (str(audio_id), str(audio_id), 'sounds/' + file, 'p1', name, name))
    for audio_id, name, file, kind in EXTRA:
        c.execute('INSERT INTO audio_new (audioId, localId, memberId, url, type, path, icon, name, status, name_en) '
                  'VALUES (?, ?, -1, NULL, ?, ?, ?, ?, 3, ?)', (str(audio_id), str(audio_id), kind, 'sounds/' + file, 'p1', name, name))
    for mix_id, name, name_en, sounds in MIXES:
        c.execute('INSERT INTO mix (id, name, icon, name_en) VALUES (?, ?, ?, ?)', (mix_id, name, 'p1', name_en))
        for audio_id, volume in sounds:
            c.execute('INSERT INTO mix_audio (mix_id, audio_id, volume) VALUES (?, ?, ?)', (mix_id, str(audio_id), str(volume)))
    c.execute('PRAGMA user_version = 4')
    db.commit()
    db.close()

if __name__ == '__main__':
    main()
