"""Copies the libraries' res folders into a form that Debian's aapt (platform 29) reads: no
folders for newer platforms, no android attributes it does not know, <id> tags as
<item type="id">, percent dimens as fractions, aapt2's <macro> values written in where they are
used, an attribute once per styleable, with no format of its own where the platform defines it,
none that no library defines, and ids that layouts name before they define them.
Arguments: the output folder, then the res folders (each copied to output/<its AAR's name>)."""
import os, re, shutil, sys

dst_root, sources = sys.argv[1], sys.argv[2:]
NEWER = re.compile(r"-v(3[0-9])\b")
UNKNOWN = ("lStar",)
MACRO = re.compile(r'\s*<macro name="([^"]+)">([^<]*)</macro>')
STYLEABLE = re.compile(r"(<declare-styleable[^>]*>)(.*?)(</declare-styleable>)", re.S)
DEFINED = re.compile(r'<attr (?:format="[^"]*" )?name="([\w.]+)"(?: format="[^"]*")?\s*>|<attr [^>]*format=[^>]*name="([\w.]+)"|<attr name="([\w.]+)"[^>]*format=')

texts, macros, defined = {}, {}, set()
for src in sources:
    dst = os.path.join(dst_root, os.path.basename(os.path.dirname(os.path.normpath(src))))
    for root, _, files in os.walk(src):
        rel = os.path.relpath(root, src)
        if NEWER.search(rel):
            continue
        os.makedirs(os.path.join(dst, rel), exist_ok=True)
        for f in files:
            path, out = os.path.join(root, f), os.path.join(dst, rel, f)
            if f.endswith(".xml"):
                text = open(path, encoding="utf-8").read()
                macros.update(MACRO.findall(text))
                defined.update(n for m in DEFINED.findall(text) for n in m if n)
                texts[out] = MACRO.sub("", text)
            else:
                shutil.copy(path, out)


def once(match):
    seen, lines = set(), []
    for line in re.findall(r"\s*<attr[^>]*/>|\s*<attr.*?</attr>", match.group(2), re.S):
        name = re.search(r'name="([^"]+)"', line).group(1)
        if name in seen or (line.strip().endswith("/>") and "format=" not in line
                            and not name.startswith("android:") and name not in defined):
            continue
        seen.add(name)
        lines.append(line)
    return match.group(1) + "".join(lines) + "\n    " + match.group(3)


for out, text in texts.items():
    for name in UNKNOWN:
        text = re.sub(r'\s*<attr name="android:%s"\s*/>' % name, "", text)
        text = re.sub(r'\s*android:%s="[^"]*"' % name, "", text)
        text = re.sub(r'\s*<item name="android:%s">[^<]*</item>' % name, "", text)
    text = re.sub(r"<id name=", '<item type="id" name=', text)
    text = re.sub(r"@macro/([\w.]+)", lambda m: macros[m.group(1)].strip(), text)
    text = re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>', r'<item type="dimen" name="\1" format="fraction">\2</item>', text)
    text = re.sub(r'<attr format="\w+" name="android:', '<attr name="android:', text)
    text = STYLEABLE.sub(once, text)
    if "/layout" in out:
        text = text.replace('"@id/', '"@+id/')
    open(out, "w", encoding="utf-8").write(text)
