#!/usr/bin/env python3
# Iterates mvn compile, moving files with errors into the pom's left-out list until it compiles.
import re, subprocess, sys, os
os.chdir(subprocess.run(['git','rev-parse','--show-toplevel'],capture_output=True,text=True).stdout.strip())
def read_left():
    p=open('pom.xml').read()
    a=p.index('left-out:begin'); b=p.index('left-out:end')
    block=p[a:b]
    return [l.strip() for l in block.splitlines() if re.match(r'\s*\S+\.(java|kt)(\s|$)', l)]
def write_left(files):
    p=open('pom.xml').read()
    a=p.index('left-out:begin'); a=p.index('\n',a)+1
    b=p.index('left-out:end'); b=p.rindex('\n',0,b)+1
    body=''.join('  %s\n'%f for f in sorted(set(files)))
    p=p[:a]+body+p[b:]
    open('pom.xml','w').write(p)
def fix_pom_comment():
    p=open('pom.xml').read()
    p=p.replace('<!-- left-out:begin (files of src/main/java not compiled yet; README says why) -->','<!-- left-out:begin (files of src/main/java not compiled yet; README says why)')
    p=p.replace('<!-- left-out:end -->','  left-out:end -->')
    open('pom.xml','w').write(p)
fix_pom_comment()
rounds=int(sys.argv[1]) if len(sys.argv)>1 else 40
if '--reset' in sys.argv: write_left([l for l in read_left() if ' ' in l])  # pinned lines (with a reason) stay
for r in range(rounds):
    res=subprocess.run(['mvn','-B','-o','-q','compile'],capture_output=True,text=True)
    out=res.stdout+res.stderr
    open('target/leftout-last.log','w').write(out)
    if res.returncode==0:
        print('COMPILES after',r,'rounds; left out',len(read_left())); break
    bad=set()
    for m in re.finditer(r'(?:file://)?'+re.escape(os.getcwd())+r'/target/src/([^\s:]+\.(?:java|kt))', out):
        f=m.group(1)
        if os.path.exists('src/main/java/'+f): bad.add(f)
        else: print('error in non-project file', f)
    if not bad:
        # errors only in stand-ins: bring back the left-out files whose classes they miss
        names=set(re.findall(r'symbol:\s+class (\w+)', out))
        left=read_left()
        back=[l for l in left if ' ' not in l and os.path.splitext(os.path.basename(l))[0] in names]
        if back:
            print('round',r,'bringing back for stand-ins:',back)
            write_left([l for l in left if l not in back]); continue
        print('no attributable errors'); print(out[-3000:]); break
    left=read_left()
    print('round',r,'new left-out',len(bad - set(left)),'total',len(set(left)|bad))
    names={l.split()[0] for l in left}
    write_left(left+[b for b in bad if b not in names])
