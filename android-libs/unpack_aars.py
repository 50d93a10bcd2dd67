#!/usr/bin/env python3
"""Unpacks the AARs that Maven copied to TARGET/aar-files.

Their classes (classes.jar and libs/*.jar) are merged into TARGET/classes, which becomes this
module's jar. Each AAR's res/ and AndroidManifest.xml go to TARGET/aar/NAME/, with the three
mechanical fixes that Debian's aapt 1 needs to link them against the API 29 framework:
<id name=.../> as <item type="id" .../>, no format= on android: attrs in declare-styleable,
forward @id/ references in layouts as @+id/; and android:lStar (API 31) is dropped.
"""
import io, os, re, shutil, sys, zipfile

target = sys.argv[1]
classes = os.path.join(target, 'classes')
skip = re.compile(r'^(META-INF/(MANIFEST\.MF|.*\.(SF|RSA|DSA))|module-info\.class)$')


def merge_jar(data):
    with zipfile.ZipFile(io.BytesIO(data)) as jar:
        for entry in jar.infolist():
            if entry.is_dir() or skip.match(entry.filename):
                continue
            out = os.path.join(classes, entry.filename)
            if not os.path.exists(out):
                os.makedirs(os.path.dirname(out), exist_ok=True)
                with open(out, 'wb') as f:
                    f.write(jar.read(entry))


def fix_res(path, text):
    if '/values' in path:
        text = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
        text = re.sub(r'<id\s+name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
        text = re.sub(r'(<attr\s+name="android:[^"]+")\s+format="[^"]*"', r'\1', text)
        text = re.sub(r'<attr\s+format="[^"]*"\s+(name="android:[^"]+")', r'<attr \1', text)
        text = re.sub(r'<attr\s+name="android:lStar"\s*/>\s*', '', text)
        text = re.sub(r'<item\s+name="android:lStar">[^<]*</item>\s*', '', text)
        text = re.sub(r'\s+android:lStar="[^"]*"', '', text)
    if '/layout' in path:
        text = text.replace('"@id/', '"@+id/')
    if '/color' in path:
        text = re.sub(r'\s+android:lStar="[^"]*"', '', text)
        text = re.sub(r'\s+app:lStar="[^"]*"', '', text)
    return text


os.makedirs(classes, exist_ok=True)
for name in sorted(os.listdir(os.path.join(target, 'aar-files'))):
    if not name.endswith('.aar'):
        continue
    out = os.path.join(target, 'aar', name[:-4])
    shutil.rmtree(out, ignore_errors=True)
    with zipfile.ZipFile(os.path.join(target, 'aar-files', name)) as aar:
        for entry in aar.infolist():
            n = entry.filename
            if entry.is_dir():
                continue
            if n == 'classes.jar' or (n.startswith('libs/') and n.endswith('.jar')):
                merge_jar(aar.read(entry))
            elif n.startswith('res/') or n == 'AndroidManifest.xml':
                dest = os.path.join(out, n)
                os.makedirs(os.path.dirname(dest), exist_ok=True)
                data = aar.read(entry)
                if n.startswith('res/') and n.endswith('.xml'):
                    data = fix_res(n, data.decode('utf-8')).encode('utf-8')
                with open(dest, 'wb') as f:
                    f.write(data)
