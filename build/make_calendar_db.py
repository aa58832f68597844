# Makes src/main/assets/calendar.db, the calendar database the app copies out of its assets:
# main_table (one row per day 1/1/2016 to 31/12/2030, fixed-date holidays only), kalangal, empty kocharam.
# Run by hand to regenerate the asset: python3 build/make_calendar_db.py
import datetime, os, sqlite3

OUT = os.path.join(os.path.dirname(os.path.abspath(__file__)), '..', 'src', 'main', 'assets', 'calendar.db')
# Exactly as CalendarUtils.malayalamMonths and malayalamWeekdays (Sunday first)
MONTHS = ['\u0d1c\u0d28\u0d41\u0d35\u0d30\u0d3f', '\u0d2b\u0d46\u0d2c\u0d4d\u0d30\u0d41\u0d35\u0d30\u0d3f',
          '\u0d2e\u0d3e\u0d7c\u0d1a\u0d4d\u0d1a\u0d4d\u200c', '\u0d0f\u0d2a\u0d4d\u0d30\u0d3f\u0d7d',
          '\u0d2e\u0d46\u0d2f\u0d4d\u200c', '\u0d1c\u0d42\u0d7a', '\u0d1c\u0d42\u0d32\u0d48',
          '\u0d13\u0d17\u0d38\u0d4d\u0d31\u0d4d\u0d31\u0d4d', '\u0d38\u0d46\u0d2a\u0d4d\u0d31\u0d4d\u0d31\u0d02\u0d2c\u0d7c',
          '\u0d12\u0d15\u0d4d\u0d1f\u0d4b\u0d2c\u0d7c', '\u0d28\u0d35\u0d02\u0d2c\u0d7c', '\u0d21\u0d3f\u0d38\u0d02\u0d2c\u0d7c']
WEEKDAYS = ['\u0d1e\u0d3e\u0d2f\u0d7c', '\u0d24\u0d3f\u0d19\u0d4d\u0d15\u0d7e', '\u0d1a\u0d4a\u0d35\u0d4d\u0d35',
            '\u0d2c\u0d41\u0d27\u0d7b', '\u0d35\u0d4d\u0d2f\u0d3e\u0d34\u0d02', '\u0d35\u0d46\u0d33\u0d4d\u0d33\u0d3f', '\u0d36\u0d28\u0d3f']
# (day, month): (Holidays with Holiday_Flag 1, christian_festivals, importan_days)
FIXED = {(26, 1): ('റിപ്പബ്ലിക് ദിനം', '-', '-'), (15, 8): ('സ്വാതന്ത്ര്യ ദിനം', '-', '-'),
         (2, 10): ('ഗാന്ധി ജയന്തി', '-', '-'), (25, 12): ('ക്രിസ്മസ്', 'ക്രിസ്മസ്', '-'),
         (1, 1): ('-', '-', 'പുതുവത്സരം'), (1, 11): ('-', '-', 'കേരളപ്പിറവി')}
COLUMNS = ('day month year malayalam_month malayalam_year weekday malayalam_day date importan_days suriya_udhayam '
           'suriya_ashtham Thithi Nakshatra Holidays Holiday_Flag Viratha_day muhurtham_date hindu_festivals '
           'muslim_festivals christian_festivals moonrise moonset yokam karnam').split()
# Hours of the 1.5-hour part of a 6:00 to 18:00 day, Sunday first: rahu kalam, kuligai (gulika), emakandam (yamaganda)
PARTS = [(16.5, 15, 12), (7.5, 13.5, 10.5), (15, 12, 9), (12, 10.5, 7.5), (13.5, 9, 6), (10.5, 7.5, 15), (9, 6, 13.5)]

def clock(h):
    return '%d:%02d %s' % ((int(h) - 1) % 12 + 1, round(h % 1 * 60), 'AM' if h < 12 else 'PM')

if os.path.exists(OUT):
    os.remove(OUT)
db = sqlite3.connect(OUT)
db.execute('CREATE TABLE android_metadata (locale TEXT)')
db.execute("INSERT INTO android_metadata VALUES ('en_US')")
db.execute('CREATE TABLE main_table (%s)' % ', '.join(c + ' TEXT NOT NULL' for c in COLUMNS))
db.execute('CREATE TABLE kalangal (weekday TEXT NOT NULL, year TEXT NOT NULL, ragu TEXT NOT NULL, '
           'kuligai TEXT NOT NULL, emakandam TEXT NOT NULL)')
db.execute('CREATE TABLE kocharam (date TEXT NOT NULL, %s, centre TEXT NOT NULL)'
           % ', '.join('cell%d TEXT NOT NULL' % i for i in range(1, 13)))
d = datetime.date(2016, 1, 1)
while d.year <= 2030:
    holiday, christian, important = FIXED.get((d.day, d.month), ('-', '-', '-'))
    row = dict.fromkeys(COLUMNS, '-')
    row.update(day=str(d.day), month=MONTHS[d.month - 1], year=str(d.year), weekday=WEEKDAYS[d.isoweekday() % 7],
               date='%d/%d/%d' % (d.day, d.month, d.year), importan_days=important, Holidays=holiday,
               Holiday_Flag='0' if holiday == '-' else '1', muhurtham_date='0', christian_festivals=christian)
    db.execute('INSERT INTO main_table VALUES (%s)' % ','.join('?' * len(COLUMNS)), [row[c] for c in COLUMNS])
    d += datetime.timedelta(days=1)
for year in range(2016, 2031):
    for w, parts in enumerate(PARTS):
        db.execute('INSERT INTO kalangal VALUES (?,?,?,?,?)',
                   [WEEKDAYS[w], str(year)] + ['%s - %s' % (clock(h), clock(h + 1.5)) for h in parts])
db.execute('PRAGMA user_version = 1')
db.commit()
db.execute('VACUUM')
db.close()
