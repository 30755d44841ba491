#!/bin/sh
# Remakes the template API stand-in's asset files from catalogue.tsv (needs ffmpeg, zip and the DejaVu fonts).
# category/<id>.jpg: solid colour; <dir>/banner.jpg: solid colour 160x90; <dir>/sample.mp4: 2 s 180x320 preview;
# <dir>/source.dat: zip holding source.mp4, a 4 s 720x1280 30 fps lyric video (white words and a box on pure black).
set -e
cd "$(dirname "$0")"
FONT=/usr/share/fonts/truetype/dejavu/DejaVuSans-Bold.ttf
FF="ffmpeg -nostdin -v error -y -f lavfi"
T=$(mktemp -d)
i=0
grep -v '^#' catalogue.tsv | while IFS="$(printf '\t')" read -r kind a b c _; do
    i=$((i + 1)); col=$(printf '0x%02x%02x%02x' $((i * 53 % 200 + 40)) $((i * 97 % 200 + 40)) $((i * 151 % 200 + 40)))
    if [ "$kind" = category ]; then
        mkdir -p assets/category
        $FF -i "color=c=$col:s=96x96" -frames:v 1 -q:v 8 "assets/category/$a.jpg"
    elif [ "$kind" = template ]; then
        d=assets/$a; mkdir -p "$d"; echo "$b" | tr ' ' '\n' > $T/words.txt
        $FF -i "color=c=$col:s=160x90" -frames:v 1 -q:v 8 "$d/banner.jpg"
        $FF -i "color=c=$col:s=180x320:r=15:d=2[a];color=white:s=40x40:r=15[b];[a][b]overlay=x=t*60:y=140:shortest=1" \
            -c:v libx264 -preset veryslow -crf 32 -pix_fmt yuv420p -an "$d/sample.mp4"
        $FF -i "color=c=black:s=720x1280:r=30:d=4,drawtext=fontfile=$FONT:textfile=$T/words.txt:fontcolor=white:fontsize=72:\
line_spacing=24:x=(w-tw)/2:y=h-t*300[a];color=white:s=60x60:r=30[b];[a][b]overlay=x=t*160:y=100:shortest=1" \
            -c:v libx264 -preset veryslow -crf 32 -pix_fmt yuv420p -an $T/source.mp4
        rm -f "$d/source.dat"; zip -q -j -X "$d/source.dat" $T/source.mp4
    fi
done
rm -r "$T"
