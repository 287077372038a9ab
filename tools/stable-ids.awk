# Turns R.java into aapt2's --stable-ids file, so that every resource keeps the id R.java gives it.
# Decimal ids are written out in hex.
/public static final class/ { type = $5 }
/public static final int/ {
	line = $0
	sub(/.*public static final int[ \t]+/, "", line)
	split(line, kv, /[ \t]*=[ \t]*/)
	value = kv[2]
	sub(/;.*/, "", value)
	if (value !~ /^0x/)
		value = sprintf("0x%08x", value)
	printf "com.lg.apps.lglaundrydiagnosis.global:%s/%s = %s\n", type, kv[1], value
}
