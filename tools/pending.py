#!/usr/bin/env python3
# Developer tool: moves the files that don't compile from src/main/java to pending/src/main/java, after moving all of
# pending back first (--no-restore skips that). Kotlin is checked by Maven, Java by javac over the whole tree.
# Run from the checkout's root after one build (needs ~/.m2 filled): python3 tools/pending.py
import os, re, subprocess, sys, shutil, tempfile
ROOT = os.environ.get('ROOT', os.getcwd())
SRC = ROOT + '/src/main/java'
PEND = ROOT + '/pending/src/main/java'
restore = '--no-restore' not in sys.argv

def git_mv(a, b):
    os.makedirs(os.path.dirname(b), exist_ok=True)
    r = subprocess.run(['git', 'mv', '-k', a, b], cwd=ROOT)
    if os.path.exists(a):
        shutil.move(a, b)

def move_all(frm, to, files):
    for f in files:
        git_mv(os.path.join(frm, f), os.path.join(to, f))

subprocess.run('mvn -o -q -pl stubs/android -am compile >/dev/null 2>&1', shell=True, cwd=ROOT)

if restore and os.path.isdir(PEND):
    files = [os.path.relpath(os.path.join(d, f), PEND) for d, _, fs in os.walk(PEND) for f in fs]
    move_all(PEND, SRC, files)

def kotlin_errors():
    # a clean output: classes of files moved to pending must not linger and satisfy javac
    shutil.rmtree(ROOT + '/maven/app/target/classes', ignore_errors=True)
    r = subprocess.run('mvn -o -q -pl maven/app -am dependency:build-classpath compile -Dmaven.main.skip -Dmdep.outputFile=target/classpath.txt -Dmdep.includeScope=test 2>&1', shell=True, cwd=ROOT, capture_output=True, text=True)
    out = r.stdout + r.stderr
    files = set(re.findall(r'file://' + re.escape(SRC) + r'/(\S+?\.kt):\d+', out))
    if r.returncode and not files:
        print(out[-3000:]); sys.exit(1)
    return files

def java_errors():
    cp = open(ROOT + '/maven/app/target/classpath.txt').read().strip() + ':' + ROOT + '/maven/app/target/classes'
    javas = [os.path.join(d, f) for d, _, fs in os.walk(SRC) for f in fs if f.endswith('.java')]
    gen = [os.path.join(d, f) for d, _, fs in os.walk(ROOT + '/maven/app/target/generated-sources/r') for f in fs if f.endswith('.java')]
    out = tempfile.mkdtemp()
    r = subprocess.run(['javac', '-proc:none', '-nowarn', '-Xmaxerrs', '100000', '-encoding', 'UTF-8', '-d', out, '-cp', cp] + javas + gen, capture_output=True, text=True)
    shutil.rmtree(out)
    return set(re.findall(re.escape(SRC) + r'/(\S+?\.java):\d+: error', r.stderr))

while True:
    changed = False
    while True:
        ks = kotlin_errors()
        print('kotlin failing:', len(ks), flush=True)
        if not ks: break
        move_all(SRC, PEND, ks); changed = True
    while True:
        js = java_errors()
        print('java failing:', len(js), flush=True)
        if not js: break
        move_all(SRC, PEND, js); changed = True
    if not changed: break
    # Java files moved: Kotlin must be checked again
    if not kotlin_errors(): break
