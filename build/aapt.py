#!/usr/bin/env python3
"""Links the app's resources with those of the served AARs (android-libs/target/aar) using
Debian's aapt against /usr/share/android-framework-res/framework-res.apk.

Writes, under TARGET:
  generated-sources/r/  R.java for the app's package and for each AAR's package (same ids)
  resources.ap_         the packaged resources and manifest, which Robolectric loads
  classes/com/android/tools/test_config.properties   where Robolectric finds them
Usage: aapt.py PROJECT_DIR TARGET_DIR
"""
import os, re, shutil, subprocess, sys

project, target = sys.argv[1], sys.argv[2]
framework = '/usr/share/android-framework-res/framework-res.apk'
manifest = os.path.join(project, 'src/main/AndroidManifest.xml')
res_dirs = [os.path.join(project, 'src/main/res')]
assets = os.path.join(project, 'src/main/assets')
packages = []
aars = os.path.join(project, 'android-libs/target/aar')
for name in sorted(os.listdir(aars)):
    lib_manifest = os.path.join(aars, name, 'AndroidManifest.xml')
    if not os.path.exists(lib_manifest):
        continue
    package = re.search(r'package="([^"]+)"', open(lib_manifest, encoding='utf-8').read()).group(1)
    res = os.path.join(aars, name, 'res')
    if os.path.isdir(res) and os.listdir(res):
        res_dirs.append(res)
        if package not in packages:
            packages.append(package)

r_src = os.path.join(target, 'generated-sources/r')
shutil.rmtree(r_src, ignore_errors=True)
os.makedirs(r_src)
apk = os.path.join(target, 'resources.ap_')
cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
       '-M', manifest, '-I', framework, '-J', r_src, '-F', apk,
       '--extra-packages', ':'.join(packages)]
for res in res_dirs:
    cmd += ['-S', res]
if os.path.isdir(assets):
    cmd += ['-A', assets]
run = subprocess.run(cmd, capture_output=True, text=True)
sys.stderr.write(''.join(l + '\n' for l in (run.stdout + run.stderr).splitlines() if 'libpng warning' not in l))
run.check_returncode()

config = os.path.join(target, 'classes/com/android/tools/test_config.properties')
os.makedirs(os.path.dirname(config), exist_ok=True)
with open(config, 'w') as f:
    f.write('android_merged_manifest=%s\n' % manifest)
    f.write('android_resource_apk=%s\n' % apk)
    if os.path.isdir(assets):
        f.write('android_merged_assets=%s\n' % assets)
    f.write('android_custom_package=com.syradex.lite.vibe.app\n')
