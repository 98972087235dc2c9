#!/usr/bin/env python3
"""select-sources.py SRC_DIR LEFT_OUT_LIST OUT_DIR CLASSES_DIR [TRY_LIST]
Links every source file under SRC_DIR into OUT_DIR (same relative path), except the files named in
LEFT_OUT_LIST: one path a line, relative to SRC_DIR; '#' starts a comment (the reason). The build
compiles OUT_DIR, so a file comes into the build by leaving the list. Files named in TRY_LIST (same
format; -Dtry=FILE) are compiled too although still on the list: for trying a part before taking it in.
When a file leaves the set, CLASSES_DIR is emptied (and the AARs' classes extracted again), so that no
class of it is left to hide a missing one."""
import os, shutil, subprocess, sys

def read_list(path):
    paths = set()
    for line in open(path, encoding='utf-8'):
        p = line.split('#', 1)[0].strip()
        if p:
            paths.add(p)
    return paths

src, listfile, out, classes = (os.path.abspath(a) for a in sys.argv[1:5])
left = read_list(listfile)
tried = read_list(sys.argv[5]) if len(sys.argv) > 5 and os.path.isfile(sys.argv[5]) else set()
left -= tried
# A new source file that git does not track yet is left out too, until tools/take-in.sh takes it in
# (or a -Dtry list names it): work in progress of one person then does not break everyone's build.
git = subprocess.run(['git', 'ls-files', '-z', '--', '.'], cwd=src, capture_output=True)
if git.returncode == 0:
    tracked = {p for p in git.stdout.decode().split('\0') if p}
    new = {os.path.relpath(os.path.join(r, f), src) for r, _, fs in os.walk(src) for f in fs
           if f.endswith(('.java', '.kt'))} - tracked - tried
    if new:
        print(f'select-sources: {len(new)} new file(s) not taken in yet, left out (tools/take-in.sh FILE takes one in;'
              f' -Dtry=LIST compiles it for you): ' + ' '.join(sorted(new)[:20]))
    left |= new
wanted = set()
for root, _, files in os.walk(src):
    for f in files:
        if f.endswith(('.java', '.kt')):
            rel = os.path.relpath(os.path.join(root, f), src)
            if rel not in left:
                wanted.add(rel)
missing = read_list(listfile) - {os.path.relpath(os.path.join(r, f), src) for r, _, fs in os.walk(src) for f in fs}
if missing:
    sys.exit('left-out.txt names files that do not exist: ' + ', '.join(sorted(missing)[:10]))
# drop links that are no longer wanted, add the new ones
dropped = 0
for root, _, files in os.walk(out) if os.path.isdir(out) else []:
    for f in files:
        rel = os.path.relpath(os.path.join(root, f), out)
        if rel not in wanted or not os.path.exists(os.path.join(root, f)):
            os.remove(os.path.join(root, f))
            dropped += 1
if dropped and os.path.isdir(classes):
    shutil.rmtree(classes)
    aars = os.path.join(os.path.dirname(classes), 'aars')
    for d in os.listdir(aars) if os.path.isdir(aars) else []:
        done = os.path.join(aars, d, '.done')
        if os.path.exists(done):
            os.remove(done)
for rel in wanted:
    dst = os.path.join(out, rel)
    if not os.path.islink(dst):
        os.makedirs(os.path.dirname(dst), exist_ok=True)
        os.symlink(os.path.join(src, rel), dst)
print(f'select-sources: {len(wanted)} source files in the build, {len(left)} left out')
