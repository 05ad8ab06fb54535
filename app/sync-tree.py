#!/usr/bin/env python3
"""Copies ROOT/src/main/java to DEST, less the files named in ROOT/not-built.txt (repository paths,
one a line: the first commit's files not yet in the build) and, for local work only, the paths
(files or folders) in an untracked ROOT/.pending. usage: sync-tree.py ROOT DEST"""
import os, shutil, sys
root, dest = sys.argv[1], sys.argv[2]
def lines(name):
    path = os.path.join(root, name)
    return [l.strip() for l in open(path, encoding='utf-8') if l.strip()] if os.path.exists(path) else []
left_out = set(lines('not-built.txt'))
pending = tuple(p.rstrip('/') for p in lines('.pending'))
wanted = set()
src = os.path.join(root, 'src/main/java')
for folder, _, files in os.walk(src):
    for f in files:
        rel = os.path.relpath(os.path.join(folder, f), root)
        if rel in left_out or any(rel == p or rel.startswith(p + '/') for p in pending):
            continue
        wanted.add(rel)
        to, st = os.path.join(dest, rel), os.stat(os.path.join(root, rel))
        if not os.path.exists(to) or (os.stat(to).st_mtime, os.stat(to).st_size) != (st.st_mtime, st.st_size):
            os.makedirs(os.path.dirname(to), exist_ok=True)
            shutil.copy2(os.path.join(root, rel), to)
for folder, _, files in os.walk(dest):
    for f in files:
        full = os.path.join(folder, f)
        if os.path.relpath(full, dest) not in wanted:
            os.remove(full)
