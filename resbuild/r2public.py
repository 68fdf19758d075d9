#!/usr/bin/env python3
"""Derive res/values/public.xml from committed R.java file(s).

usage: r2public.py OUT_public.xml R.java [R.java ...] [--res DIR ...]

Takes every `int NAME = NUMBER;` inside `class TYPE` (styleable skipped).
R field names have '.' turned into '_', so the real resource name is looked
up among the names declared in the --res dirs (values/*.xml, file names,
@+id/...). aapt v1 aborts unless type 1 is attr ("First type is not attr!"): if the committed attr
type is T != 1, types 1 and T are swapped in public.xml, and patchpkg.py --swap-types 1:T
swaps them back in the built apk.
Ids are also defined here (<item type="id"/>), as aapt checks public ids
before it has read the @+id/ of layouts. Entries whose resource is not found there get an empty
stand-in definition (aapt would fail with "Public symbol ... is not defined"), so that the built R
holds every committed field.
"""
import re, sys, os
import xml.etree.ElementTree as ET

def parse_r(path, out):
    src = open(path, encoding='utf-8').read()
    src = re.sub(r'/\*.*?\*/', '', src, flags=re.S)     # drop /* */ and /** */
    src = re.sub(r'//[^\n]*', '', src)
    stack = []                                       # class name, or None for other braces
    tok = re.compile(r'\bclass\s+(\w+)[^{;]*\{|\{|\}|\bint\s+(\w+)\s*=\s*(0[xX][0-9a-fA-F]+|\d+)\s*;')
    for m in tok.finditer(src):
        t = m.group(0)
        if m.group(1):
            stack.append(m.group(1))
        elif t == '{':
            stack.append(None)
        elif t == '}':
            stack.pop()
        elif stack and stack[-1] not in (None, 'R', 'styleable'):
            typ, name, val = stack[-1], m.group(2), int(m.group(3), 0)
            old = out.setdefault(typ, {}).get(name)
            if old is not None and old != val:
                sys.exit('conflict %s/%s: 0x%08x vs 0x%08x' % (typ, name, old, val))
            out[typ][name] = val

PLACEHOLDER = {'attr': '  <attr name="%s" />', 'style': '  <style name="%s" />',
               'dimen': '  <dimen name="%s">0dp</dimen>', 'string': '  <string name="%s"></string>'}

VALUE_TAGS = {'string-array': 'array', 'integer-array': 'array', 'array': 'array'}

def scan_res(resdir, names, value_ids):
    def add(typ, name):
        if ':' not in name:
            names.setdefault(typ, {})[name.replace('.', '_')] = name
            if typ == 'id' and base == 'values':
                value_ids.add(name)
    for d in sorted(os.listdir(resdir)):
        full = os.path.join(resdir, d)
        if not os.path.isdir(full):
            continue
        base = d.split('-')[0]
        for f in sorted(os.listdir(full)):
            p = os.path.join(full, f)
            if base == 'values':
                if not f.endswith('.xml'):
                    continue
                for el in ET.parse(p).getroot().iter():
                    n = el.get('name')
                    if el.tag in ('resources', 'declare-styleable', 'public', 'eat-comment', 'skip') or not n:
                        continue
                    if el.tag in ('enum', 'flag'):
                        add('id', n)
                    elif el.tag == 'item' and el.get('type'):
                        add(el.get('type'), n)
                    elif el.tag != 'item':
                        add(VALUE_TAGS.get(el.tag, el.tag), n)
            else:
                add(base, f.split('.')[0])
            if f.endswith('.xml'):
                for idn in re.findall(r'@\+id/([\w.]+)', open(p, encoding='utf-8', errors='replace').read()):
                    add('id', idn)

def attr_swap(ids):
    """'1:T' when the committed attr type T is not 1, else ''."""
    types = {(v >> 16) & 0xff for v in ids.get('attr', {}).values()}
    if len(types) > 1:
        sys.exit('attr ids use several types: %s' % sorted(types))
    t = types.pop() if types else 1
    return '' if t == 1 else '1:%d' % t


def main(argv):
    out_path, rest = argv[0], argv[1:]
    rfiles, resdirs, i = [], [], 0
    while i < len(rest):
        if rest[i] == '--res':
            resdirs.append(rest[i + 1]); i += 2
        else:
            rfiles.append(rest[i]); i += 1
    ids, names, value_ids = {}, {}, set()
    for r in rfiles:
        parse_r(r, ids)
    for d in resdirs:
        scan_res(d, names, value_ids)
    swap = attr_swap(ids)
    tswap = {}
    if swap:
        a, b = (int(x) for x in swap.split(':'))
        tswap = {a: b, b: a}
    lines, skipped = [], 0
    for typ in sorted(ids):
        for rname, val in sorted(ids[typ].items(), key=lambda kv: kv[1]):
            real = names.get(typ, {}).get(rname)
            if resdirs and real is None and typ != 'id':
                # a committed id whose resource the module doesn't hold (no code of the build names
                # it): an empty stand-in keeps every committed field in the built R, at its value
                lines.append(PLACEHOLDER.get(typ, '  <item type="%s" name="%%s">@null</item>' % typ) % rname)
                skipped += 1
            t = (val >> 16) & 0xff
            val = (val & 0xff00ffff) | (tswap.get(t, t) << 16)
            lines.append('  <public type="%s" name="%s" id="0x%08x" />' % (typ, real or rname, val))
            if typ == 'id' and (real or rname) not in value_ids:   # aapt checks publics before layouts' @+id exist: define ids here too
                lines.append('  <item type="id" name="%s" />' % (real or rname))
    os.makedirs(os.path.dirname(out_path) or '.', exist_ok=True)
    with open(out_path, 'w', encoding='utf-8') as fh:
        fh.write('<?xml version="1.0" encoding="utf-8"?>\n<!-- generated from R.java by r2public.py -->\n<resources>\n')
        fh.write('\n'.join(lines) + '\n</resources>\n')
    print('r2public: %d lines, %d empty stand-ins, types swapped: %s -> %s' % (len(lines), skipped, swap or '-', out_path),
          file=sys.stderr)
    return swap

if __name__ == '__main__':
    main(sys.argv[1:])
