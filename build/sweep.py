#!/usr/bin/env python3
"""Finds which of the first commit's sources compile, and writes them as the build list.

Starts from every .java and .kt file under src/main/java (A.2 files left out) and compiles
them, Kotlin first (seeing the Java sources) and then Java, with stubs/ and the generated R;
each file with an error leaves the set, and the round repeats until both compilers pass.
Then it rewrites the list between BUILD LIST START and END in pom.xml: a folder whose files
all compile as `folder/*`, other files by name.
Run `mvn -q -B generate-sources` first (for target/generated-sources/r), and pass the
class path from `mvn dependency:build-classpath -Dmdep.outputFile=FILE` as CP_FILE.
With SWEEP_ONLY=dir1,dir2 (relative to src/main/java) it starts from those folders alone; with
SWEEP_FROM=FILE it starts from the files listed there (as SWEEP_LIST_OUT writes them);
with SWEEP_STUBS=0 it leaves stubs/ out (Java stand-ins that don't compile with the set are left out too, listed between STUB EXCLUDES START and END in pom.xml); with SWEEP_LIST_OUT=FILE it writes the files that compile to FILE and leaves pom.xml as it is.
Usage: sweep.py CP_FILE [EXTRA_SOURCE_ROOT ...]
"""
import glob, os, re, subprocess, sys, tempfile, shutil

root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
src = os.path.join(root, 'src/main/java')
m2 = os.path.expanduser('~/.m2/repository')
kotlin = '2.1.21'
kotlinc_cp = ':'.join(glob.glob(os.path.join(m2, p))[0] for p in [
    f'org/jetbrains/kotlin/kotlin-compiler/{kotlin}/kotlin-compiler-{kotlin}.jar',
    f'org/jetbrains/kotlin/kotlin-stdlib/{kotlin}/kotlin-stdlib-{kotlin}.jar',
    f'org/jetbrains/kotlin/kotlin-script-runtime/{kotlin}/kotlin-script-runtime-{kotlin}.jar',
    'org/jetbrains/kotlin/kotlin-reflect/1.6.10/kotlin-reflect-1.6.10.jar',
    'org/jetbrains/intellij/deps/trove4j/1.0.20200330/trove4j-1.0.20200330.jar',
    'org/jetbrains/annotations/13.0/annotations-13.0.jar',
    'org/jetbrains/kotlinx/kotlinx-coroutines-core-jvm/1.6.4/kotlinx-coroutines-core-jvm-1.6.4.jar'])
# @Parcelize classes need the parcelize compiler plugin, as in pom.xml.
parcelize = os.path.join(m2, f'org/jetbrains/kotlin/kotlin-parcelize-compiler/{kotlin}/kotlin-parcelize-compiler-{kotlin}.jar')
cp = open(sys.argv[1]).read().strip()
extra_roots = ([] if os.environ.get('SWEEP_STUBS') == '0' else [os.path.join(root, 'stubs')]) + \
    [os.path.join(root, 'target/generated-sources/r')] + sys.argv[2:]
extra = [f for r in extra_roots for f in glob.glob(r + '/**/*.*', recursive=True)
         if f.endswith(('.java', '.kt')) and '/stubs/server/' not in f]  # the backend stand-in builds alone

files = set()
for dirpath, _, names in os.walk(src):
    for n in names:
        if n.endswith(('.java', '.kt')) and not re.search(r'\.2\.(java|kt)$', n):
            files.add(os.path.join(dirpath, n))
if os.environ.get('SWEEP_FROM'):
    files = {os.path.join(src, l.strip()) for l in open(os.environ['SWEEP_FROM']) if l.strip()} & files
if os.environ.get('SWEEP_ONLY'):
    keep = [os.path.join(src, p) for p in os.environ['SWEEP_ONLY'].split(',')]
    files = {f for f in files if any(f.startswith(k) for k in keep)}

stubs_root = os.path.join(root, 'stubs') + os.sep
stubs_out = set()
err_re = re.compile(r'^(?:e: )?(?:file://)?(\S+?\.(?:kt|java)):\d+(?::\d+)?:? error')


def run(cmd):
    p = subprocess.run(cmd, capture_output=True, text=True)
    return p.returncode, p.stdout + p.stderr


def bad_files(out):
    bad = set()
    for line in out.splitlines():
        m = err_re.match(line)
        if m:
            bad.add(os.path.abspath(m.group(1)))
    return bad


tmp = tempfile.mkdtemp()
print('current set in', os.path.join(tmp, 'current.txt'), flush=True)
round_ = 0
while True:
    round_ += 1
    with open(os.path.join(tmp, 'current.txt'), 'w') as f:
        f.write('\n'.join(sorted(os.path.relpath(x, src) for x in files)) + '\n')
    kt = sorted(f for f in files if f.endswith('.kt'))
    java = sorted(f for f in files if f.endswith('.java'))
    kout = os.path.join(tmp, 'k')
    shutil.rmtree(kout, ignore_errors=True)
    args = os.path.join(tmp, 'kargs')
    with open(args, 'w') as f:
        f.write('\n'.join(['-no-stdlib', '-no-reflect', '-nowarn', '-jvm-target', '17', '-Xjvm-default=all-compatibility', '-Xnullability-annotations=@android.annotation:ignore', '-Xplugin=' + parcelize,
                           '-cp', cp, '-d', kout] + kt + java + extra))
    if kt or any(e.endswith('.kt') for e in extra):
        code, out = run(['java', '-Xmx' + os.environ.get('SWEEP_XMX', '12g'), '-cp', kotlinc_cp, 'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler', '@' + args])
        bad = bad_files(out) & files
        print(f'round {round_}: kotlin {len(kt)} kt + {len(java)} java, {len(bad)} files with errors', flush=True)
        if code != 0 and not bad:
            # A compiler crash names the file it was compiling: leave that file out.
            bad = {os.path.abspath(m) for m in re.findall(r'(?:file://)?((?:/|src/)[^\s:\'"()]*?\.kt)', out)} & files
            print(f'  compiler crash in {sorted(bad)}', flush=True)
            if not bad:
                print(out[-3000:]); sys.exit(1)
        if bad:
            files -= bad
            continue
    jout = os.path.join(tmp, 'j')
    shutil.rmtree(jout, ignore_errors=True)
    with open(args, 'w') as f:
        f.write('\n'.join(['-nowarn', '-proc:none', '-implicit:none', '-Xmaxerrs', '100000', '-XDshould-stop.ifError=FLOW',
                           '-encoding', 'UTF-8', '--release', '17', '-cp', kout + ':' + cp, '-d', jout] +
                          java + [e for e in extra if e.endswith('.java')]))
    code, out = run(['javac', '-J-Xmx' + os.environ.get('SWEEP_XMX', '12g'), '@' + args])
    bad = bad_files(out) & files
    # A Java stand-in that uses project files which are not in the build yet stays out with them.
    bad_stubs = {f for f in bad_files(out) & set(extra) if f.startswith(stubs_root)}
    print(f'round {round_}: javac {len(java)} java, {len(bad)} files with errors, {len(bad_stubs)} stubs', flush=True)
    if code != 0 and not bad and not bad_stubs:
        print(out[-3000:]); sys.exit(1)
    if not bad and not bad_stubs:
        break
    files -= bad
    extra = [e for e in extra if e not in bad_stubs]
    stubs_out |= bad_stubs

# Compress to folders where every file of a folder compiles.
by_dir = {}
for dirpath, _, names in os.walk(src):
    srcs = [n for n in names if n.endswith(('.java', '.kt')) and not re.search(r'\.2\.(java|kt)$', n)]
    if srcs:
        by_dir[os.path.relpath(dirpath, src)] = srcs
entries = []
for d, names in sorted(by_dir.items()):
    ok = [n for n in names if os.path.normpath(os.path.join(src, d, n)) in files]
    prefix = '' if d == '.' else d + '/'
    if ok and len(ok) == len(names):
        entries.append(prefix + '*')
    else:
        entries += [prefix + n for n in sorted(ok)]
if os.environ.get('SWEEP_LIST_OUT'):
    open(os.environ['SWEEP_LIST_OUT'], 'w').write('\n'.join(sorted(os.path.relpath(f, src) for f in files)) + '\n')
    print(f'{len(files)} files compile, listed in', os.environ['SWEEP_LIST_OUT'])
    sys.exit(0)
pom = os.path.join(root, 'pom.xml')
text = open(pom).read()
start = text.index('<!-- BUILD LIST START -->')
end = text.index('<!-- BUILD LIST END -->')
indent = ' ' * 20
body = '<!-- BUILD LIST START -->\n' + ''.join(f'{indent}<include>{e}</include>\n' for e in entries) + indent
text = text[:start] + body + text[end:]
start = text.index('<!-- STUB EXCLUDES START -->')
end = text.index('<!-- STUB EXCLUDES END -->')
body = '<!-- STUB EXCLUDES START -->\n' + ''.join(f'{indent}<exclude>{os.path.relpath(s, stubs_root)}</exclude>\n' for s in sorted(stubs_out)) + indent
open(pom, 'w').write(text[:start] + body + text[end:])
print(f'{len(files)} files in the build, {len(entries)} list entries')
