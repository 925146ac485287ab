import re, sys
# aapt1 (API 29 framework) cannot keep android:lStar in ColorStateListItem (see aar_res_fix.py), but
# androidx.core reads R.styleable.ColorStateListItem_android_lStar at run time: put the attribute
# (android.R.attr.lStar, 0x01010647) back into the array in sorted place and renumber the indexes.
LSTAR = 0x01010647
path = sys.argv[1]
s = open(path).read()
m = re.search(r'(public static final int\[\] ColorStateListItem = \{)([^}]*)(\};)', s)
ids = [int(x, 16) for x in re.findall(r'0x[0-9a-fA-F]+', m.group(2))]
if LSTAR not in ids:
    old = ids[:]
    ids = sorted(ids + [LSTAR])
    s = s[:m.start(2)] + '\n            ' + ', '.join('0x%08x' % i for i in ids) + '\n        ' + s[m.end(2):]
    def renumber(mm):
        return mm.group(1) + str(ids.index(old[int(mm.group(2))])) + ';'
    s = re.sub(r'(public static final int ColorStateListItem_\w+ = )(\d+);', renumber, s)
    s = s.replace('public static final int[] ColorStateListItem = {',
                  'public static final int ColorStateListItem_android_lStar = %d;\n        public static final int[] ColorStateListItem = {' % ids.index(LSTAR), 1)
    open(path, 'w').write(s)
