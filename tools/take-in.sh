#!/usr/bin/env bash
# take-in.sh FILE...  (paths relative to src/main/java): takes the files off left-out.txt, under a lock,
# so that several people can bring parts in at once.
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
