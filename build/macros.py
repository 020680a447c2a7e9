"""This aapt2 predates <macro>: replace each @macro/name in a library's res/ by the macro's text and drop the macros."""
import pathlib, re, sys

res = pathlib.Path(sys.argv[1])
files = list(res.rglob("*.xml"))
macros = {}
for f in files:
    for name, text in re.findall(r'<macro name="([^"]+)">(.*?)</macro>', f.read_text(encoding="utf-8"), re.S):
        macros[name] = text.strip()
if macros:
    for f in files:
        s = f.read_text(encoding="utf-8")
        t = re.sub(r'\s*<macro name="[^"]+">.*?</macro>', "", s, flags=re.S)
        t = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], t)
        if t != s:
            f.write_text(t, encoding="utf-8")
