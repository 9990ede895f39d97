#!/usr/bin/env python3
# Writes README's left-out section from pom.xml's list and target/leftout-missing.json (leftout-report.py).
import re, json, os, subprocess, collections
root=subprocess.run(['git','rev-parse','--show-toplevel'],capture_output=True,text=True).stdout.strip()
os.chdir(root)
pom=open('pom.xml').read()
a=pom.index('left-out:begin'); b=pom.index('left-out:end')
lines=[l.strip() for l in pom[a:b].splitlines() if re.match(r'\s*\S+\.(java|kt)(\s|$)', l)]
miss=json.load(open('target/leftout-missing.json')) if os.path.exists('target/leftout-missing.json') else {}
groups=collections.OrderedDict()
pinned=[]
for l in sorted(lines):
    f=l.split()[0]
    if ' ' in l: pinned.append((f,l[len(f):].strip())); continue
    d=os.path.dirname(f)
    groups.setdefault(d,[]).append(f)
out=['<!-- left-out-list:begin (written from pom.xml) -->','']
if pinned:
    out.append('Kept out on purpose:')
    for f,why in pinned: out.append('* `%s` %s' % (f, why))
    out.append('')
if groups:
    out.append('Not compiling yet (%d files), by folder; "needs" names what they use and nobody defines yet '
               '(Kotlin files and files with other errors show no names):' % sum(len(v) for v in groups.values()))
    out.append('')
else:
    out.append('Every other file of `src/main/java` is compiled.')
for d,fs in groups.items():
    names=sorted({n for f in fs for n in miss.get(f,[])})
    out.append('* `%s/`: %s' % (d, ', '.join(os.path.basename(f) for f in fs)))
    if names:
        shown=names[:25]
        out.append('  needs: %s%s' % (', '.join('`%s`' % n for n in shown), ' …' if len(names)>25 else ''))
out.append('')
out.append('<!-- left-out-list:end -->')
r=open('README.md').read()
if '<!-- left-out-list:begin' in r:
    i=r.index('<!-- left-out-list:begin'); j=r.index('<!-- left-out-list:end -->')+len('<!-- left-out-list:end -->')
    r=r[:i]+'\n'.join(out)+r[j:]
else:
    r=r.rstrip('\n')+'\n\n'+'\n'.join(out)+'\n'
open('README.md','w').write(r)
print('README left-out section:',sum(len(v) for v in groups.values()),'files,',len(pinned),'pinned')
