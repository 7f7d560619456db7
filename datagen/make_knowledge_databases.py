#!/usr/bin/env python3
"""Makes the app's bundled knowledge databases as plain placeholders (run from the project root):
src/main/resources/SuperHypnotist320.db - the knowledge lists and articles (dao/CommentDBHelper:
                                          content/*, assess/SleepQualityEvaluationActivity)
src/main/resources/SuperHypnotist.db    - the FAQ (util/dbhelp/DBHelper4SuperHypnotist: more/AboutFAQActivity)
Each holds one table per language (SuperHypnotist_en, _zh_CN, _zh_TW) with the columns the helpers'
SQL names, and the favourites table. Rows are grouped by pid as the screens read them: 0 the sleep
knowledge list (its seventh row leads to the sleep IQ list), 1 baby sleep, 7 sleep IQ, 8 to 10 the
self-check articles, 11 the instructions. user_version is the app's versionCode (1)."""
import os, sqlite3

# pid: how many rows, and the title of each language (en, zh_CN, zh_TW); the seventh pid-0 row is the IQ list.
GROUPS = [(0, 6, ('Sleep knowledge', '睡眠知识', '睡眠知識')), (0, 1, ('Sleep IQ', '睡眠IQ', '睡眠IQ')),
          (1, 2, ('Baby sleep', '宝宝睡眠', '寶寶睡眠')), (7, 2, ('Sleep IQ', '睡眠IQ', '睡眠IQ')),
          (8, 1, ('Self-check 1', '自检 1', '自檢 1')), (9, 1, ('Self-check 2', '自检 2', '自檢 2')),
          (10, 1, ('Self-check 3', '自检 3', '自檢 3')), (11, 2, ('Instructions', '使用说明', '使用說明'))]
TABLES = ['SuperHypnotist_en', 'SuperHypnotist_zh_CN', 'SuperHypnotist_zh_TW']
PLACEHOLDER = ['placeholder text.', '占位文字。', '佔位文字。']

def make(name):
    path = os.path.join('src', 'main', 'resources', name)
    if os.path.exists(path):
        os.remove(path)
    db = sqlite3.connect(path)
    for lang, table in enumerate(TABLES):
        db.execute('CREATE TABLE %s (_id INTEGER PRIMARY KEY AUTOINCREMENT, pid INTEGER, title TEXT, content TEXT, '
                   'code TEXT)' % table)
        for pid, count, titles in GROUPS:
            for i in range(1, count + 1):
                title = titles[lang] + (' %d' % i if count > 1 else '')
                db.execute('INSERT INTO %s (pid, title, content) VALUES (?, ?, ?)' % table,
                           (pid, title, '<p>%s: %s</p>' % (title, PLACEHOLDER[lang])))
    db.execute('CREATE TABLE SuperHypnotist_favorites (_id INTEGER PRIMARY KEY AUTOINCREMENT, superhypnotistId INTEGER, '
               'share INTEGER, title TEXT, sharename TEXT)')
    db.execute('PRAGMA user_version = 1')
    db.commit()
    db.close()

if __name__ == '__main__':
    make('SuperHypnotist320.db')
    make('SuperHypnotist.db')
