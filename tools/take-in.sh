#!/usr/bin/env bash
# take-in.sh FILE...  (paths relative to src/main/java): takes the files off left-out.txt, under a lock,
# so that several people can bring parts in at once. A new file (not tracked by git yet) is taken in the same way.
set -euo pipefail
cd "$(dirname "$0")/.."
exec 9>.left-out.lock; flock 9
python3 - "$@" <<'PY'
import sys
take = set(sys.argv[1:])
lines = open('left-out.txt', encoding='utf-8').read().split('\n')
keep = [l for l in lines if l.split('#', 1)[0].strip() not in take]
open('left-out.txt', 'w', encoding='utf-8').write('\n'.join(keep))
print(f'{len(lines) - len(keep)} file(s) taken off left-out.txt')
PY
# new files: tracked from now on (intent to add), so that the build takes them in
for f in "$@"; do
  for d in src/main/java src/test/java; do [ -f "$d/$f" ] && git add -N "$d/$f" 2>/dev/null; done; true
done
