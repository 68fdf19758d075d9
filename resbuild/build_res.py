#!/usr/bin/env python3
"""Resource build for Maven, taken from the reference sketch (shared/reference/resbuild) (run by exec-maven-plugin in generate-resources).

usage: build_res.py BASEDIR BUILDDIR PACKAGE EXTRA_PACKAGES AAR_RES COMMITTED_R...

AAR_RES: comma-separated artifactIds (or groupId:artifactId) of the main AARs whose res/ is
compiled in, or '*' for all. Every main AAR with res/ gets an R class for its manifest package.

 1. AARs copied by maven-dependency-plugin to BUILDDIR/aar/{main,test}: classes.jar (and
    libs/*.jar) unpacked into BUILDDIR/classes (main) or BUILDDIR/test-classes (test only);
    res/ of the AAR_RES AARs kept for aapt (aapt2-only `<id name=.../>` rewritten), their
    manifest package added to --extra-packages.
 2. public.xml derived from the committed R.java files (r2public.py).
 3. aapt package -> BUILDDIR/aapt/resources.ap_ (0x7f) + R.java for every package.
 4. patchpkg.py: 0x7f -> 0x41 (and attr/type-1 swap back) in the apk and generated R.java.
 5. generated R.java == committed R.java (every committed field); generated R of AAR
    packages (not committed) -> BUILDDIR/generated-sources/aapt for compilation.
 6. src/main/java less the committed app R.java -> BUILDDIR/generated-sources/module-java, the
    module's compiled sources (the generated R takes the committed one's place).
 7. test_config.properties for Robolectric.
"""
import os, re, shutil, subprocess, sys, zipfile

HERE = os.path.dirname(os.path.abspath(__file__))
sys.path.insert(0, HERE)
import r2public, patchpkg  # noqa: E402

AAPT = os.environ.get('AAPT', 'aapt')
FRAMEWORK = os.environ.get('ANDROID_JAR', '/usr/share/android-framework-res/framework-res.apk')
PKG_ID = 0x41


def unpack_jar_bytes(data, dest):
    import io
    with zipfile.ZipFile(io.BytesIO(data)) as z:
        for n in z.namelist():
            if n.endswith('.class'):
                z.extract(n, dest)


def unpack_aars(build, wanted):
    res_dirs, packages = [], []
    main = set(os.listdir(os.path.join(build, 'aar', 'main'))) if os.path.isdir(os.path.join(build, 'aar', 'main')) else set()
    for scope, dest in (('main', 'classes'), ('test', 'test-classes')):
        d = os.path.join(build, 'aar', scope)
        if not os.path.isdir(d):
            continue
        for f in sorted(os.listdir(d)):
            if not f.endswith('.aar') or (scope == 'test' and f in main):
                continue
            with zipfile.ZipFile(os.path.join(d, f)) as z:
                for n in z.namelist():
                    if n == 'classes.jar' or (n.startswith('libs/') and n.endswith('.jar')):
                        unpack_jar_bytes(z.read(n), os.path.join(build, dest))
                resfiles = [n for n in z.namelist() if n.startswith('res/') and not n.endswith('/')]
                ga = re.sub(r'-\d[^-]*(-[^-]*)?\.aar$', '', f)   # groupId.artifactId-version.aar
                keep = '*' in wanted or any(ga == w.replace(':', '.') or ga.endswith('.' + w) for w in wanted)
                if scope == 'main' and resfiles:
                    # every main AAR with res gets an R class (its code uses its own R)
                    m = re.search(rb'package="([^"]+)"', z.read('AndroidManifest.xml'))
                    packages.append(m.group(1).decode())
                if scope == 'main' and resfiles and keep:
                    out = os.path.join(build, 'aapt', 'aar-res', f[:-4])
                    for n in resfiles:
                        z.extract(n, out)
                        if n.startswith('res/values') and n.endswith('.xml'):
                            p = os.path.join(out, n)
                            x = open(p, encoding='utf-8').read()
                            x = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', x)
                            # attrs newer than the framework-res we link against (API 29)
                            x = re.sub(r'<attr name="android:lStar"\s*/>', '', x)
                            open(p, 'w', encoding='utf-8').write(x)
                        elif n.endswith('.xml'):
                            p = os.path.join(out, n)
                            x = open(p, encoding='utf-8').read()
                            x2 = re.sub(r'\s+android:lStar="[^"]*"', '', x)
                            if x2 != x:
                                open(p, 'w', encoding='utf-8').write(x2)
                    res_dirs.append(os.path.join(out, 'res'))
    return res_dirs, packages


def r_fields(path):
    ids = {}
    r2public.parse_r(path, ids)
    return ids


def main(argv):
    base, build, package, extra = argv[0], argv[1], argv[2], [p for p in argv[3].split(':') if p]
    wanted, committed = set(argv[4].split(',')), argv[5:]
    out = os.path.join(build, 'aapt')
    shutil.rmtree(out, ignore_errors=True)
    os.makedirs(out)

    aar_res, aar_pkgs = unpack_aars(build, wanted)

    res = os.path.join(out, 'res')
    shutil.copytree(os.path.join(base, 'src/main/res'), res)
    # the platform library's resources (stand-ins): same table, R also generated as com.weltetia.common.R
    stub_res = [d for d in [os.path.join(base, 'stubs/res')] if os.path.isdir(d)]
    swap = r2public.main([os.path.join(res, 'values', 'public.xml')] + committed
                  + sum((['--res', d] for d in [os.path.join(base, 'src/main/res')] + stub_res + aar_res), []))

    gen = os.path.join(out, 'gen')
    os.makedirs(gen)
    manifest = os.path.join(base, 'src/main/AndroidManifest.xml')
    cmd = [AAPT, 'package', '-f', '-m', '--auto-add-overlay', '-M', manifest, '-I', FRAMEWORK,
           '-S', res] + sum((['-S', d] for d in stub_res + aar_res), []) + [
           '-J', gen, '-F', os.path.join(out, 'resources-0x7f.ap_')]
    pkgs = [p for p in extra + aar_pkgs if p != package]
    if pkgs:
        cmd += ['--extra-packages', ':'.join(dict.fromkeys(pkgs))]
    subprocess.run(cmd, check=True)

    rjavas = [os.path.join(dp, f) for dp, _, fs in os.walk(gen) for f in fs if f == 'R.java']
    patchpkg.main(['--to', hex(PKG_ID), '--swap-types', swap, os.path.join(out, 'resources-0x7f.ap_'),
                   os.path.join(out, 'resources.ap_')] + rjavas)

    # generated vs committed R
    committed_pkgs = set()
    for c in committed:
        pkg = re.search(r'^\s*package\s+([\w.]+)\s*;', open(c, encoding='utf-8').read(), re.M).group(1)
        committed_pkgs.add(pkg)
        want = r_fields(c)
        have = r_fields(os.path.join(gen, pkg.replace('.', '/'), 'R.java'))
        bad = ['%s/%s committed 0x%08x, built %s' % (t, n, v, hex(have.get(t, {}).get(n, 0)))
               for t in want for n, v in want[t].items() if have.get(t, {}).get(n) != v]
        if bad:
            sys.exit('R.java mismatch for %s:\n  ' % pkg + '\n  '.join(bad))
        new = sorted('%s/%s' % (t, n) for t in have for n in have[t] if n not in want.get(t, {}))
        if new and pkg == package:
            print('build_res: %d resources not in committed %s R.java (ids auto-assigned), e.g. %s'
                  % (len(new), pkg, ' '.join(new[:5])), file=sys.stderr)
    src_out = os.path.join(build, 'generated-sources', 'aapt')
    shutil.rmtree(src_out, ignore_errors=True)
    for r in rjavas:
        rel = os.path.relpath(r, gen)
        # the app's own R is compiled from the generated file (the committed one stays as the source of
        # the ids); any other committed R (feature) is compiled as committed
        pkg = os.path.dirname(rel).replace('/', '.')
        if pkg == package or pkg not in committed_pkgs:
            os.makedirs(os.path.join(src_out, os.path.dirname(rel)), exist_ok=True)
            shutil.copy(r, os.path.join(src_out, rel))

    # the module's sources as compiled: src/main/java without the committed app R.java (a compiler
    # exclude would also drop the generated R, which has the same relative path)
    committed_app_r = os.path.join(base, 'src/main/java', package.replace('.', '/'), 'R.java')
    module_src = os.path.join(build, 'generated-sources', 'module-java')
    shutil.rmtree(module_src, ignore_errors=True)
    shutil.copytree(os.path.join(base, 'src/main/java'), module_src,
                    ignore=lambda d, names: [n for n in names if os.path.join(d, n) == committed_app_r])

    # Robolectric's build-system API (read by org.robolectric.internal.DefaultManifestFactory)
    props = os.path.join(build, 'test-classes', 'com', 'android', 'tools', 'test_config.properties')
    os.makedirs(os.path.dirname(props), exist_ok=True)
    with open(props, 'w') as fh:
        fh.write('android_merged_manifest=%s\n' % manifest)
        fh.write('android_resource_apk=%s\n' % os.path.join(out, 'resources.ap_'))
        fh.write('android_custom_package=%s\n' % package)


if __name__ == '__main__':
    main(sys.argv[1:])
