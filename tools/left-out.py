#!/usr/bin/env python3
"""Finds the first commit's files that don't compile yet and lists them in left-out.txt.

Runs `mvn compile` again and again; each .kt or .java file that kotlinc or javac reports an error in is added to
left-out.txt with its first error as the reason, until the rest compiles. A file already listed keeps its line.
With --retry, it first takes back every listed file (to see which of them compile now), then lists again.
"""
import os, re, shutil, subprocess, sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
BUILT = os.path.join(ROOT, 'target', 'built-sources') + '/'
ERR = re.compile(r'^\[ERROR\] (?:file://)?(/\S+?\.(?:kt|java)):\[?(\d+)[,:](\d+)\]? ?(.*)$')


def read():
    entries = {}
    path = os.path.join(ROOT, 'left-out.txt')
    if os.path.exists(path):
        for line in open(path):
            if line.strip():
                name, _, why = line.partition('#')
                entries[name.strip()] = why.strip()
    return entries


def write(entries):
    with open(os.path.join(ROOT, 'left-out.txt'), 'w') as f:
        for name in sorted(entries):
            f.write(f'{name}  # {entries[name]}\n')


def main():
    entries = read()
    kept = dict(entries)
    if '--retry' in sys.argv:
        entries = {}
        write(entries)
    for round_ in range(1, 100):
        shutil.rmtree(os.path.join(ROOT, 'target', 'classes'), ignore_errors=True)  # no stale classes of files just left out
        out = subprocess.run(['mvn', '-B', '-o', 'compile'], cwd=ROOT, capture_output=True, text=True).stdout
        errors = {}
        for line in out.splitlines():
            m = ERR.match(line)
            if m and m.group(1).startswith(BUILT):
                rel = 'src/main/java/' + m.group(1)[len(BUILT):]
                errors.setdefault(rel, f'line {m.group(2)}: {m.group(4).strip()}')
        if not errors:
            if 'BUILD SUCCESS' not in out:
                sys.stdout.write(out[-5000:])
                sys.exit('the build failed, and not in a first-commit file')
            print(f'round {round_}: compiles, {len(entries)} files left out')
            return
        for rel, why in errors.items():
            entries[rel] = kept.get(rel) if '--retry' in sys.argv and rel in kept else why
        write(entries)
        print(f'round {round_}: {len(errors)} more files left out ({len(entries)} in all)', flush=True)


main()
