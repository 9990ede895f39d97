#!/usr/bin/env python3
# Compiles once with the left-out files brought back (javac only sees them when kotlinc passes, so
# Kotlin files stay out in that run) and writes, per left-out file, the names it cannot resolve.
import re, subprocess, os, sys, collections, json
root=subprocess.run(['git','rev-parse','--show-toplevel'],capture_output=True,text=True).stdout.strip()
os.chdir(root)
pom=open('pom.xml').read()
a=pom.index('left-out:begin'); b=pom.index('left-out:end')
left=[l.strip() for l in pom[a:b].splitlines() if re.search(r'\.(java|kt)\s*$', l)]
keep=[f for f in left if f.endswith('.kt')]
newpom=pom[:pom.index('\n',a)+1]+''.join('  %s\n'%f for f in keep)+pom[pom.rindex('\n',0,b)+1:]
open('pom.xml','w').write(newpom)
try:
    r=subprocess.run(['mvn','-B','-o','compile'],capture_output=True,text=True)
finally:
    open('pom.xml','w').write(pom)
out=r.stdout
miss=collections.defaultdict(set)
cur=None
for line in out.splitlines():
    m=re.search(re.escape(root)+r'/target/src/(\S+\.java):\[\d+,\d+\] (.*)',line)
    if m:
        cur=m.group(1); msg=m.group(2)
        pm=re.search(r'package (\S+) does not exist',msg)
        if pm: miss[cur].add(pm.group(1)+'.*')
        continue
    sm=re.search(r'symbol:\s+(class|variable|method|interface|enum)\s+(\S+?)(\(.*)?$',line)
    if sm and cur:
        kind,name=sm.group(1),sm.group(2)
        miss[cur].add(name if kind in('class','interface','enum') else name+('()' if kind=='method' else ''))
    lm=re.search(r'location:\s+(?:class|interface|variable \S+ of type)\s+(\S+)',line)
json.dump({k:sorted(v) for k,v in miss.items()},open('target/leftout-missing.json','w'),indent=1)
print('files with missing names:',len(miss),'of',len(left))
