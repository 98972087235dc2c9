#!/usr/bin/env python3
"""select-sources.py SRC_DIR LEFT_OUT_LIST OUT_DIR
Links every source file under SRC_DIR into OUT_DIR (same relative path), except the files named in
LEFT_OUT_LIST: one path a line, relative to SRC_DIR; '#' starts a comment (the reason). The build
compiles OUT_DIR, so a file comes into the build by leaving the list."""
import os, sys

src, listfile, out = (os.path.abspath(a) for a in sys.argv[1:4])
left = set()
for line in open(listfile, encoding='utf-8'):
    path = line.split('#', 1)[0].strip()
    if path:
        left.add(path)
wanted = set()
for root, _, files in os.walk(src):
    for f in files:
        if f.endswith(('.java', '.kt')):
            rel = os.path.relpath(os.path.join(root, f), src)
            if rel not in left:
                wanted.add(rel)
missing = left - {os.path.relpath(os.path.join(r, f), src) for r, _, fs in os.walk(src) for f in fs}
if missing:
    sys.exit('left-out.txt names files that do not exist: ' + ', '.join(sorted(missing)[:10]))
# drop links that are no longer wanted, add the new ones
for root, _, files in os.walk(out) if os.path.isdir(out) else []:
    for f in files:
        rel = os.path.relpath(os.path.join(root, f), out)
        if rel not in wanted:
            os.remove(os.path.join(root, f))
for rel in wanted:
    dst = os.path.join(out, rel)
    if not os.path.islink(dst):
        os.makedirs(os.path.dirname(dst), exist_ok=True)
        os.symlink(os.path.join(src, rel), dst)
print(f'select-sources: {len(wanted)} source files in the build, {len(left)} left out')
