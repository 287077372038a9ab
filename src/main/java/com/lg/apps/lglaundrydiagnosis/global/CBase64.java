/*
 * Base64-encodes bytes with the standard alphabet, split into lines. ecLines cuts the input into
 * 57-byte blocks, and enc turns each block into 76 characters. Every block, the last one included,
 * is followed by the platform line separator. enc packs each group of three bytes into four 6-bit
 * values through oper0 to oper3, and pads a short final group with '='.
 */
package com.lg.apps.lglaundrydiagnosis.global;

public class CBase64
{
    public static final String LINE_SEPERATOR = System.getProperty("line.separator");

    /**
     * Rebuilds the 64-character table on each call: 0-25 are A-Z, 26-51 are a-z, 52-61 are digits,
     * 62 is '+' and 63 is '/'.
     */
    private char getMap1(int nIndex)
    {
        char chMap1[] = new char[64];
        int nIdx = 0;
        for(char ch = 'A'; ch <= 'Z'; ch++)
        {
            chMap1[nIdx++] = ch;
        }

        for(char ch = 'a'; ch <= 'z'; ch++)
        {
            chMap1[nIdx++] = ch;
        }

        for(char ch = '0'; ch <= '9'; ch++)
        {
            chMap1[nIdx++] = ch;
        }

        chMap1[nIdx++] = '+';
        chMap1[nIdx++] = '/';

        return chMap1[nIndex];
    }

    public String encLines(final byte[] buffer)
    {
        final int iDataIn = buffer.length;
        return ecLines(buffer, iDataIn);
    }

    /**
     * With 76 this gives 57, the number of input bytes that encode to one full line.
     */
    private int nBlockLen(final int nLen)
    {
        return nLen * 3 / 4;
    }

    private int nLine(final int iLen)
    {
        final int iBlockLen = nBlockLen(76);
        // Ceiling division: 100 bytes give (100+56)/57 = 2 lines.
        return (iLen + iBlockLen - 1) / iBlockLen;
    }

    public String ecLines(final byte[] sBuffer, final int iLen)
    {
        String sSep = LINE_SEPERATOR;

        final int iBlockLen = nBlockLen(76);
        final int iLines = nLine(iLen);
        int iBlockDataLen = iLen;
        int iOffset = 0;

        // Only sizes the builder; empty input skips the loop and yields an empty string.
        final int iBufLen = ((iBlockDataLen + 2) / 3) * 4 + iLines * sSep.length();
        final StringBuilder oBuf = new StringBuilder(iBufLen);

        while(iBlockDataLen > 0)
        {
            final int iEffLen = Math.min(iBlockDataLen, iBlockLen);
            oBuf.append(enc(sBuffer, iOffset, iEffLen));
            oBuf.append(sSep);
            iOffset += iEffLen;
            iBlockDataLen -= iEffLen;
        }
        return oBuf.toString();
    }

    private int nDataLen(final int iLen)
    {
        // Counts the characters that carry data before padding: 1 byte gives (4+2)/3 = 2, so the
        // last two of the 4 output characters become '='. For example, 'M' encodes to TQ==.
        return (iLen * 4 + 2) / 3;
    }

    private int nLen(final int iLen)
    {
        return ((iLen + 2) / 3) * 4;
    }

    public char[] enc(final byte[] abData, final int iOffset, final int iLen)
    {
        final int iDataLen = nDataLen(iLen);
        final int iAllLen = nLen(iLen);
        final char[] pBuf = new char[iAllLen];

        int b0, b1, b2;
        int i = iOffset;
        int iEnd = iLen + iOffset;
        int iCnt = 0;
        while (i < iEnd){
            // Masking with 0xff turns signed bytes into 0-255; missing bytes in a short final
            // group read as 0.
            b0 = abData[i++] & 0xff;
            b1 = i < iEnd ? abData[i++] & 0xff : 0;
            b2 = i < iEnd ? abData[i++] & 0xff : 0;
            pBuf[iCnt++] = getMap1(oper0(b0));
            pBuf[iCnt++] = getMap1(oper1(b0, b1));
            // positions past the encoded data length are padded with '='
            pBuf[iCnt] = compare(iCnt, iDataLen, oper2(b1, b2));
            iCnt++;
            pBuf[iCnt] = compare(iCnt, iDataLen, oper3(b2));
            iCnt++;
        }
        return pBuf;
    }

    private int oper0(final int b0)
    {
        return b0 >>> 2;
    }

    private int oper1(final int b0, final int b1)
    {
        return ((b0 & 3) << 4) | (b1 >>> 4) ;
    }

    private int oper2(final int b1, final int b2)
    {
        return ((b1 & 0xf) << 2) | (b2 >>> 6);
    }

    private int oper3(final int b2)
    {
        return b2 & 0x3f;
    }

    private char compare(int iCnt, int iDataLen, int iIndex) {
        return iCnt < iDataLen ? getMap1(iIndex) : '=';
    }
}
