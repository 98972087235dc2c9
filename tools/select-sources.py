#!/usr/bin/env python3
"""select-sources.py SRC_DIR LEFT_OUT_LIST OUT_DIR CLASSES_DIR TRY_LIST TEST_DIR TEST_OUT TEST_CLASSES
Links every source file under SRC_DIR into OUT_DIR (same relative path), except the files named in
LEFT_OUT_LIST: one path a line, relative to SRC_DIR; '#' starts a comment (the reason). The build
compiles OUT_DIR, so a file comes into the build by leaving the list. Files named in TRY_LIST (same
format; -Dtry=FILE) are compiled too although still on the list: for trying a part before taking it in.
A new file that git does not track yet is left out (main and test sources alike) until tools/take-in.sh
takes it in or TRY_LIST names it, so that one person's work in progress does not break the others' build.
When a file leaves a set, its class folder is emptied (and the AARs' classes extracted again), so that
no class of it is left to hide a missing one."""
import os, shutil, subprocess, sys

def read_list(path):
    paths = set()
    for line in open(path, encoding='utf-8') if os.path.isfile(path) else []:
        p = line.split('#', 1)[0].strip()
        if p:
            paths.add(p)
    return paths

def sources(d):
    return {os.path.relpath(os.path.join(r, f), d) for r, _, fs in os.walk(d) for f in fs
            if f.endswith(('.java', '.kt'))}

def untracked(d, tried, what):
    git = subprocess.run(['git', 'ls-files', '-z', '--', '.'], cwd=d, capture_output=True)
    if git.returncode != 0:
        return set()
    new = sources(d) - {p for p in git.stdout.decode().split('\0') if p} - tried
    if new:
        print(f'select-sources: {len(new)} new {what} file(s) not taken in yet, left out (tools/take-in.sh FILE'
              f' takes one in; -Dtry=LIST compiles it for you): ' + ' '.join(sorted(new)[:20]))
    return new

def link(d, out, wanted, classes):
    dropped = 0
    for root, _, files in os.walk(out) if os.path.isdir(out) else []:
        for f in files:
            path = os.path.join(root, f)
            if os.path.relpath(path, out) not in wanted or not os.path.exists(path):
                os.remove(path)
                dropped += 1
    if dropped and os.path.isdir(classes):
        shutil.rmtree(classes)
        aars = os.path.join(os.path.dirname(classes), 'aars')
        for a in os.listdir(aars) if classes.endswith('/classes') and os.path.isdir(aars) else []:
            done = os.path.join(aars, a, '.done')
            if os.path.exists(done):
                os.remove(done)
    for rel in wanted:
        dst = os.path.join(out, rel)
        if not os.path.islink(dst):
            os.makedirs(os.path.dirname(dst), exist_ok=True)
            os.symlink(os.path.join(d, rel), dst)

src, listfile, out, classes, trylist, tests, test_out, test_classes = (os.path.abspath(a) for a in sys.argv[1:9])
listed, tried = read_list(listfile), read_list(trylist)
gone = listed - {os.path.relpath(os.path.join(r, f), src) for r, _, fs in os.walk(src) for f in fs}
if gone:
    print('select-sources: left-out.txt names files that do not exist: ' + ', '.join(sorted(gone)[:10]))
left = (listed - tried) | untracked(src, tried, 'source')
wanted = sources(src) - left
link(src, out, wanted, classes)
test_wanted = sources(tests) - untracked(tests, tried, 'test') if os.path.isdir(tests) else set()
link(tests, test_out, test_wanted, test_classes)
print(f'select-sources: {len(wanted)} source files in the build, {len(left)} left out; {len(test_wanted)} test files')
