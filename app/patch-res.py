#!/usr/bin/env python3
"""Copies an AAR's res/ to a new folder that Debian's aapt2 links against the API 31 platform:
its <macro> resources (newer than that aapt2) are inlined where they are used, and folders for
API levels above 31 are left out. usage: patch-res.py SRC_RES DEST_RES"""
import os, re, shutil, sys, html
src, dest = sys.argv[1], sys.argv[2]
shutil.rmtree(dest, ignore_errors=True)
shutil.copytree(src, dest)
for folder in os.listdir(dest):
    level = re.search(r'-v(\d+)$', folder)
    if level and int(level.group(1)) > 31:
        shutil.rmtree(os.path.join(dest, folder))
macro = re.compile(r'\s*<macro name="([^"]+)">(.*?)</macro>', re.S)
macros = {}
for folder, _, files in os.walk(dest):
    for f in files:
        p = os.path.join(folder, f)
        if f.endswith('.xml'):
            text = open(p, encoding='utf-8').read()
            if '<macro' in text:
                macros.update((m.group(1), m.group(2).strip()) for m in macro.finditer(text))
                open(p, 'w', encoding='utf-8').write(macro.sub('', text))
def resolve(value, depth=0):
    return re.sub(r'@macro/([\w.]+)', lambda m: resolve(macros[m.group(1)], depth + 1), value) if depth < 10 else value
for folder, _, files in os.walk(dest):
    for f in files:
        p = os.path.join(folder, f)
        if f.endswith('.xml'):
            text = open(p, encoding='utf-8').read()
            if '@macro/' in text:
                open(p, 'w', encoding='utf-8').write(resolve(text))
