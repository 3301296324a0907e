#!/usr/bin/env python3
"""Build helper for the Maven build (no Android SDK): unpacks AARs and runs Debian's aapt v1.

  aar.py unpack AAR_DIR OUT_DIR CLASSES_DIR FRAMEWORK_APK [STUBS_SRC]
      each AAR_DIR/*.aar -> OUT_DIR/<name>/{res,AndroidManifest.xml,R.txt}; its classes.jar and libs/*.jar
      are merged into CLASSES_DIR, less the classes that a stand-in in STUBS_SRC replaces; res/ is rewritten so
      that aapt v1 (API 29 framework) reads it.
  aar.py aapt MANIFEST RES_DIR AAR_OUT_DIR GEN_DIR RESOURCES_APK FRAMEWORK_APK
      runs aapt over the app's res and every unpacked AAR's res, writes R.java for the app and a trimmed
      R.java for each library package (fields listed in its R.txt, same ids).
"""
import io, os, re, shutil, subprocess, sys, zipfile

ANDROID_NS = '{http://schemas.android.com/apk/res/android}'


def framework_attrs(apk):
    out = subprocess.run(['aapt', 'dump', 'resources', apk], capture_output=True, text=True).stdout
    return set(re.findall(r'android:attr/([A-Za-z0-9_]+):', out))


def unpack(aar_dir, out_dir, classes_dir, apk, stubs=None):
    known = framework_attrs(apk)
    replaced = {os.path.relpath(os.path.join(d, f), stubs)[:-len('.java')]
                for d, _, files in (os.walk(stubs) if stubs else []) for f in files if f.endswith('.java')}
    os.makedirs(classes_dir, exist_ok=True)
    for name in sorted(os.listdir(aar_dir)):
        if not name.endswith('.aar'):
            continue
        dest = os.path.join(out_dir, name[:-4])
        if os.path.isdir(dest):
            shutil.rmtree(dest)
        os.makedirs(dest)
        with zipfile.ZipFile(os.path.join(aar_dir, name)) as z:
            for entry in z.namelist():
                if entry == 'classes.jar' or (entry.startswith('libs/') and entry.endswith('.jar')):
                    with zipfile.ZipFile(io.BytesIO(z.read(entry))) as jar:
                        for c in jar.namelist():
                            if c.endswith('/') or c.startswith('META-INF/') and not (c.startswith('META-INF/services/') or c.endswith('.kotlin_module')):
                                continue
                            if re.sub(r'(\$.*)?\.class$', '', c) in replaced:
                                continue
                            target = os.path.join(classes_dir, c)
                            os.makedirs(os.path.dirname(target), exist_ok=True)
                            with open(target, 'wb') as f:
                                f.write(jar.read(c))
                elif entry.startswith('res/') or entry in ('AndroidManifest.xml', 'R.txt'):
                    if entry.endswith('/'):
                        continue
                    target = os.path.join(dest, entry)
                    os.makedirs(os.path.dirname(target), exist_ok=True)
                    with open(target, 'wb') as f:
                        f.write(z.read(entry))
        res = os.path.join(dest, 'res')
        if os.path.isdir(res):
            fix_res(res, known)


def fix_res(res, known):
    # 1. qualifiers above the API 29 framework
    for d in os.listdir(res):
        m = re.search(r'-v(\d+)$', d)
        if m and int(m.group(1)) > 29:
            shutil.rmtree(os.path.join(res, d))
    macros = {}
    for d in os.listdir(res):
        for f in os.listdir(os.path.join(res, d)):
            if f.endswith('.xml'):
                path = os.path.join(res, d, f)
                with open(path, encoding='utf-8') as fh:
                    text = fh.read()
                for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', text):
                    macros[m.group(1)] = m.group(2)
    for d in os.listdir(res):
        values = d.startswith('values')
        for f in os.listdir(os.path.join(res, d)):
            if not f.endswith('.xml'):
                continue
            path = os.path.join(res, d, f)
            with open(path, encoding='utf-8') as fh:
                text = fh.read()
            orig = text
            # 2. macros (aapt2 only)
            text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text)
            text = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)
            # 3. <id name="x"/> shorthand
            text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
            # 7. fraction dimens
            text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
            if values:
                text = re.sub(r'<!--.*?-->', '', text, flags=re.S)
                text = fix_styleables(text, known)
                # 8. newer framework attributes in styles
                text = re.sub(r'\s*<item name="android:([A-Za-z0-9_]+)"[^>]*>[^<]*</item>',
                              lambda m: m.group(0) if m.group(1) in known else '', text)
            else:
                # 6. forward @id references
                text = text.replace('="@id/', '="@+id/')
                # 8. newer framework attributes on elements
                text = re.sub(r'\s+android:([A-Za-z0-9_]+)="[^"]*"',
                              lambda m: m.group(0) if m.group(1) in known else '', text)
            if text != orig:
                with open(path, 'w', encoding='utf-8') as fh:
                    fh.write(text)


def fix_styleables(text, known):
    def one(m):
        tags = {}
        for a in re.finditer(r'<attr\b[^>]*?(/>|>.*?</attr>)', m.group(2), re.S):
            tag = a.group(0)
            name = re.search(r'name="([^"]+)"', tag).group(1)
            # 4. an attr listed twice: keep the one that defines it
            if name not in tags or ('format=' in tag or tag.endswith('</attr>')):
                tags[name] = tag
        lines = []
        for name, tag in tags.items():
            if name.startswith('android:'):
                short = name[8:]
                if short in known:  # 5. no format on framework attrs
                    tag = re.sub(r'\s+format="[^"]*"', '', tag)
                else:  # 8. newer framework attr: a private stand-in keeps the R.styleable field
                    tag = tag.replace('name="android:%s"' % short, 'name="android_%s"' % short)
                    if 'format=' not in tag:
                        tag = tag.replace('<attr ', '<attr format="float|reference" ', 1)
            lines.append(tag)
        return m.group(1) + '\n' + '\n'.join(lines) + '\n</declare-styleable>'
    return re.sub(r'(<declare-styleable[^>]*>)(.*?)</declare-styleable>', one, text, flags=re.S)


def aapt(manifest, res_dir, aar_out, gen_dir, apk_out, framework):
    libs = []
    for name in sorted(os.listdir(aar_out)):
        d = os.path.join(aar_out, name)
        if os.path.isdir(os.path.join(d, 'res')):
            libs.append(d)
    os.makedirs(gen_dir, exist_ok=True)
    os.makedirs(os.path.dirname(apk_out), exist_ok=True)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors', '-M', manifest]
    if os.path.isdir(res_dir):
        cmd += ['-S', res_dir]
    for d in libs:
        cmd += ['-S', os.path.join(d, 'res')]
    assets = os.path.join(os.path.dirname(res_dir), 'assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    cmd += ['-I', framework, '-J', gen_dir, '-F', apk_out]
    r = subprocess.run(cmd)
    if r.returncode:
        sys.exit(r.returncode)
    app_pkg = re.search(r'package="([^"]+)"', open(manifest, encoding='utf-8').read()).group(1)
    app_r = os.path.join(gen_dir, *app_pkg.split('.'), 'R.java')
    fields = parse_r(open(app_r, encoding='utf-8').read())
    for d in libs:
        mf = os.path.join(d, 'AndroidManifest.xml')
        rtxt = os.path.join(d, 'R.txt')
        if not os.path.exists(mf) or not os.path.exists(rtxt):
            continue
        pkg = re.search(r'package="([^"]+)"', open(mf, encoding='utf-8').read()).group(1)
        if pkg == app_pkg:
            continue
        write_lib_r(pkg, rtxt, fields, gen_dir)


def parse_r(src):
    """{type: {name: declaration line}} from aapt's R.java."""
    out = {}
    for block in re.finditer(r'public static final class (\w+) \{(.*?)\n    \}', src, re.S):
        cls = out.setdefault(block.group(1), {})
        for m in re.finditer(r'public static (?:final )?int(?:\[\])? (\w+)\s*=.*?;', block.group(2), re.S):
            cls[m.group(1)] = ' '.join(m.group(0).split())
    return out


def write_lib_r(pkg, rtxt, fields, gen_dir):
    wanted = {}
    for line in open(rtxt, encoding='utf-8'):
        parts = line.split()
        if len(parts) >= 3:
            wanted.setdefault(parts[1], []).append(parts[2])
    out = ['package %s;' % pkg, '', 'public final class R {']
    for typ in sorted(wanted):
        decls = [fields.get(typ, {}).get(n) for n in wanted[typ]]
        decls = [d for d in decls if d]
        if not decls:
            continue
        out.append('  public static final class %s {' % typ)
        out += ['    ' + d for d in decls]
        out.append('  }')
    out.append('}')
    path = os.path.join(gen_dir, *pkg.split('.'), 'R.java')
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, 'w', encoding='utf-8') as f:
        f.write('\n'.join(out) + '\n')


if __name__ == '__main__':
    {'unpack': unpack, 'aapt': aapt}[sys.argv[1]](*sys.argv[2:])
