#!/usr/bin/env python3
"""Writes src/main/res/values/public.xml (and ids.xml) so that aapt packs each resource under the
number that the first commit's R.java gives it. Run it after adding or removing a resource."""
import os, re, glob

top = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
res = os.path.join(top, "src/main/res")
r_java = open(os.path.join(top, "src/main/java/com/fenraria/streetsport/R.java"), encoding="utf-8").read()

numbers = {}
for block in re.finditer(r"static final\s+class (\w+) \{(.*?)\n\t\}", r_java, re.S):
    kind = block.group(1)
    if kind == "styleable":
        continue
    for name, value in re.findall(r"int (\w+)\s*=\s*(0x[0-9a-fA-F]+);", block.group(2)):
        numbers[(kind, name)] = value

defined = set()
layout_ids = set()
for path in glob.glob(os.path.join(res, "*/*")):
    folder = os.path.basename(os.path.dirname(path)).split("-")[0]
    name = os.path.basename(path).split(".")[0]
    if folder != "values":
        defined.add((folder, name))
    if path.endswith(".xml"):
        text = open(path, encoding="utf-8").read()
        layout_ids.update(re.findall(r'"@\+id/(\w+)"', text))
        if folder == "values" and not path.endswith(("public.xml", "ids.xml")):
            for tag, name in re.findall(r'<(string|color|dimen|style|attr|string-array|integer|bool)\s+name="([\w.]+)"', text):
                kind = {"string-array": "array"}.get(tag, tag)
                defined.add((kind, name.replace(".", "_")))
                if kind == "style":
                    defined.add(("style_name", name))

ids = sorted(i for i in layout_ids if ("id", i) in numbers)
with open(os.path.join(res, "values/ids.xml"), "w", encoding="utf-8") as out:
    out.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
    for i in ids:
        out.write('    <item type="id" name="%s"/>\n' % i)
    out.write("</resources>\n")
defined.update(("id", i) for i in ids)

style_names = {n.replace(".", "_"): n for k, n in defined if k == "style_name"}
with open(os.path.join(res, "values/public.xml"), "w", encoding="utf-8") as out:
    out.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
    for (kind, name), value in sorted(numbers.items(), key=lambda e: e[1]):
        if (kind, name) in defined:
            shown = style_names.get(name, name) if kind == "style" else name
            out.write('    <public type="%s" name="%s" id="%s"/>\n' % (kind, shown, value))
    out.write("</resources>\n")
