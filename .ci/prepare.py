#!/usr/bin/env python3
"""Build step run by Maven (generate-sources), from the project's root.

1. Puts the classes of every AAR (target/aars, copied there by maven-dependency-plugin) on the class path:
   classes.jar and libs/*.jar unpacked into target/classes (test-only AARs into target/test-classes).
   SmartRefreshLayout's class files still name the old support library: those names are renamed to AndroidX
   in their constant pools, as Jetifier does.
2. Links the resources with Debian's aapt: src/main/res plus every AAR's res/ (rewritten where aapt v1 cannot
   read them), against Debian's framework-res.apk; writes R.java for the app and each library package, and
   target/resources.ap_ that Robolectric loads.
3. Stages the sources kotlinc and javac read: src/main/java less the files listed in .ci/left-out.txt, stubs/java
   and aapt's R classes, into target/staged.
"""
import os, re, shutil, struct, subprocess, sys, zipfile

T = 'target'
AARS = os.path.join(T, 'aars')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
TEST_ONLY = ('androidx.test.', 'org.robolectric.')

JETIFY = [
    (b'android/support/design/widget/AppBarLayout', b'com/google/android/material/appbar/AppBarLayout'),
    (b'android/support/design/widget/CoordinatorLayout', b'androidx/coordinatorlayout/widget/CoordinatorLayout'),
    (b'android/support/v4/view/ViewPager', b'androidx/viewpager/widget/ViewPager'),
    (b'android/support/v4/widget/NestedScrollView', b'androidx/core/widget/NestedScrollView'),
    (b'android/support/v7/widget/RecyclerView', b'androidx/recyclerview/widget/RecyclerView'),
    (b'android/support/v4/view/animation/', b'androidx/interpolator/view/animation/'),
    (b'android/support/v4/content/', b'androidx/core/content/'),
    (b'android/support/v4/view/', b'androidx/core/view/'),
    (b'android/support/annotation/', b'androidx/annotation/'),
]


def jetify(data):
    """Renames support-library names inside the CONSTANT_Utf8 entries of a class file."""
    if b'android/support/' not in data:
        return data
    count = struct.unpack('>H', data[8:10])[0]
    out, i, n = [data[:10]], 10, 1
    sizes = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}
    while n < count:
        tag = data[i]
        if tag == 1:
            length = struct.unpack('>H', data[i + 1:i + 3])[0]
            s = data[i + 3:i + 3 + length]
            for old, new in JETIFY:
                s = s.replace(old, new)
            out.append(bytes([1]) + struct.pack('>H', len(s)) + s)
            i += 3 + length
        else:
            out.append(data[i:i + 1 + sizes[tag]])
            i += 1 + sizes[tag]
        n += 2 if tag in (5, 6) else 1
    out.append(data[i:])
    return b''.join(out)


def unpack_jar(jar_bytes, dest, fix, written):
    import io
    with zipfile.ZipFile(io.BytesIO(jar_bytes)) as z:
        for info in z.infolist():
            # .kotlin_module files tell kotlinc where a library's top-level functions live.
            module = info.filename.startswith('META-INF/') and info.filename.endswith('.kotlin_module')
            if info.is_dir() or not (info.filename.endswith('.class') or module) or (info.filename.startswith('META-INF/') and not module):
                continue
            data = z.read(info)
            if fix and not module:
                data = jetify(data)
            path = os.path.join(dest, info.filename)
            os.makedirs(os.path.dirname(path), exist_ok=True)
            with open(path, 'wb') as f:
                f.write(data)
            written.add(path)


def aars():
    return sorted(f for f in os.listdir(AARS) if f.endswith('.aar')) if os.path.isdir(AARS) else []


def unpack_classes():
    """Unpacks the AARs' classes once (again when the AAR set changes); every other file in the output folders is
    removed, so that classes of sources now left out, or of tests since removed, cannot stand in for them."""
    stamp, listing = os.path.join(T, 'aar-classes.stamp'), os.path.join(T, 'aar-classes.list')
    names = '\n'.join(aars())
    if not (os.path.exists(stamp) and open(stamp).read() == names and os.path.exists(listing)):
        for out in ('classes', 'test-classes'):
            shutil.rmtree(os.path.join(T, out), ignore_errors=True)
        written = set()
        for name in aars():
            dest = os.path.join(T, 'test-classes' if name.startswith(TEST_ONLY) else 'classes')
            with zipfile.ZipFile(os.path.join(AARS, name)) as z:
                for entry in z.namelist():
                    if entry == 'classes.jar' or (entry.startswith('libs/') and entry.endswith('.jar')):
                        unpack_jar(z.read(entry), dest, name.startswith('io.github.scwang90.'), written)
        with open(listing, 'w') as f:
            f.write('\n'.join(sorted(written)))
        with open(stamp, 'w') as f:
            f.write(names)
    keep = set(open(listing).read().split('\n'))
    for out in ('classes', 'test-classes'):
        for folder, _, files in os.walk(os.path.join(T, out)):
            for name in files:
                path = os.path.join(folder, name)
                if path not in keep:
                    os.remove(path)


def inline_macros(text, macros):
    text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text)
    for _ in range(3):
        text = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)
    return text


def fix_values(text):
    """What aapt v1 cannot read in current AndroidX/Material values."""
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id name="([^"]+)">\s*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r'\1', text)
    text = re.sub(r'<attr format="[^"]*" (name="android:[^"]+")', r'<attr \1', text)
    text = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>', r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
    # API 31 framework names that Android 10's framework-res lacks
    text = re.sub(r'\s*<item name="android:lStar">[^<]*</item>', '', text)
    text = re.sub(r'\s*<attr name="android:lStar"\s*/>', '', text)
    return text


def extract_res():
    """Each AAR's res/ into target/aar-res/NAME/res, fixed for aapt v1; returns (res dirs, packages)."""
    dirs, packages = [], []
    for name in aars():
        if name.startswith(TEST_ONLY):
            continue
        base = os.path.join(T, 'aar-res', name[:-4])
        with zipfile.ZipFile(os.path.join(AARS, name)) as z:
            manifest = z.read('AndroidManifest.xml').decode('utf-8')
            entries = [e for e in z.namelist() if e.startswith('res/') and not e.endswith('/')]
            if not entries:
                continue
            packages.append(re.search(r'package="([^"]+)"', manifest).group(1))
            dirs.append(os.path.join(base, 'res'))
            if os.path.isdir(base):
                continue
            macros = {}
            for e in entries:
                if e.startswith('res/values') and e.endswith('.xml'):
                    macros.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', z.read(e).decode('utf-8')))
            for e in entries:
                folder = e.split('/')[1]
                # values and layouts for API 31 and later name framework resources that Android 10 lacks
                if re.search(r'-v(3[1-9])($|-)', folder):
                    continue
                data = z.read(e)
                if e.endswith('.xml'):
                    text = inline_macros(data.decode('utf-8'), macros)
                    if folder.startswith('values'):
                        text = fix_values(text)
                    else:
                        text = re.sub(r'\s+android:lStar="[^"]*"', '', text)
                        text = re.sub(r'@id/', '@+id/', text)
                    data = text.encode('utf-8')
                path = os.path.join(base, e)
                os.makedirs(os.path.dirname(path), exist_ok=True)
                with open(path, 'wb') as f:
                    f.write(data)
    return dirs, packages


def link_resources():
    dirs, packages = extract_res()
    gen = os.path.join(T, 'generated-sources', 'aapt')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', 'src/main/AndroidManifest.xml', '-S', 'src/main/res']
    for d in dirs:
        cmd += ['-S', d]
    cmd += ['-I', FRAMEWORK, '--extra-packages', ':'.join(sorted(set(packages))),
            '-J', gen, '-F', os.path.join(T, 'resources.ap_')]
    if subprocess.call(cmd) != 0:
        sys.exit('aapt failed')
    add_lstar(gen)
    return gen


def add_lstar(gen):
    """Puts back ColorStateListItem_android_lStar, which androidx.core reads and which fix_values had to drop
    (android:lStar, 0x01010647, is newer than Android 10's framework-res); the API 35 runtime knows the attr."""
    for folder, _, files in os.walk(gen):
        if 'R.java' not in files:
            continue
        path = os.path.join(folder, 'R.java')
        text = open(path, encoding='utf-8').read()
        m = re.search(r'int\[\] ColorStateListItem = \{([^}]*)\}', text)
        if not m or 'ColorStateListItem_android_lStar' in text:
            continue
        ids = [int(x, 16) for x in re.findall(r'0x[0-9a-fA-F]+', m.group(1))]
        at = sum(1 for i in ids if i < 0x01010647)
        ids.insert(at, 0x01010647)
        text = text[:m.start(1)] + '\n            ' + ', '.join('0x%08x' % i for i in ids) + '\n        ' + text[m.end(1):]
        text = re.sub(r'(public static final int ColorStateListItem_\w+ = )(\d+);',
                      lambda f: f.group(1) + str(int(f.group(2)) + (int(f.group(2)) >= at)) + ';', text)
        text = text.replace('public static final int ColorStateListItem_android_color',
                            'public static final int ColorStateListItem_android_lStar = %d;\n'
                            '        public static final int ColorStateListItem_android_color' % at, 1)
        open(path, 'w', encoding='utf-8').write(text)


def left_out():
    names = set()
    with open('.ci/left-out.txt', encoding='utf-8') as f:
        for line in f:
            line = line.split('#', 1)[0].strip()
            if line:
                names.add(line)
    return names


def stage(gen):
    staged = os.path.join(T, 'staged')
    shutil.rmtree(staged, ignore_errors=True)
    skip = left_out()
    for root, base in (('src/main/java', ''), ('stubs/java', ''), (gen, '')):
        for folder, _, files in os.walk(root):
            for name in files:
                src = os.path.join(folder, name)
                rel = os.path.relpath(src, root)
                if root == 'src/main/java' and rel in skip:
                    continue
                dst = os.path.join(staged, rel)
                os.makedirs(os.path.dirname(dst), exist_ok=True)
                shutil.copyfile(src, dst)


if __name__ == '__main__':
    unpack_classes()
    stage(link_resources())
