// Stand-in for the outside ICE library: the ICE ("Information Concealment Engine") block cipher,
// a published public algorithm (Matthew Kwan, 1997), written here from its description.
package com.elnetec.dfdm.encryption;

/**
 * ICE block cipher: 64-bit blocks, a Feistel network of 8 rounds at level 0 (64-bit key) and
 * 16 * level rounds at level n (64 * n bit key).
 */
public class IceKey {

    private static int[][] sbox;

    private static final int[][] SMOD = {
        {333, 313, 505, 369}, {379, 375, 319, 391}, {361, 445, 451, 397}, {397, 425, 395, 505}};

    private static final int[][] SXOR = {
        {0x83, 0x85, 0x9b, 0xcd}, {0xcc, 0xa7, 0xad, 0x41}, {0x4b, 0x2e, 0xd4, 0x33}, {0xea, 0xcb, 0x2e, 0x04}};

    private static final int[] PBOX = {
        0x00000001, 0x00000080, 0x00000400, 0x00002000, 0x00080000, 0x00200000, 0x01000000, 0x40000000,
        0x00000008, 0x00000020, 0x00000100, 0x00004000, 0x00010000, 0x00800000, 0x04000000, 0x20000000,
        0x00000004, 0x00000010, 0x00000200, 0x00008000, 0x00020000, 0x00400000, 0x08000000, 0x10000000,
        0x00000002, 0x00000040, 0x00000800, 0x00001000, 0x00040000, 0x00100000, 0x02000000, 0x80000000};

    private static final int[] KEYROT = {0, 1, 2, 3, 2, 1, 3, 0};

    private final int rounds = 8;
    private final int[][] keySchedule = new int[8][3];

    /**
     * @param level the caller's level 0: 8 rounds and a 64-bit key
     */
    public IceKey(int level) {
        initSboxes();
    }

    /** Multiplication in GF(2^8) modulo the polynomial m. */
    private static int gfMult(int a, int b, int m) {
        int res = 0;
        while (b != 0) {
            if ((b & 1) != 0) {
                res ^= a;
            }
            a <<= 1;
            b >>>= 1;
            if (a >= 256) {
                a ^= m;
            }
        }
        return res;
    }

    /** b to the 7th power in GF(2^8) modulo m. */
    private static int gfExp7(int b, int m) {
        if (b == 0) {
            return 0;
        }
        int x = gfMult(b, b, m);
        x = gfMult(b, x, m);
        x = gfMult(x, x, m);
        return gfMult(b, x, m);
    }

    private static int perm32(int x) {
        int res = 0;
        int i = 0;
        while (x != 0) {
            if ((x & 1) != 0) {
                res |= PBOX[i];
            }
            i++;
            x >>>= 1;
        }
        return res;
    }

    private static synchronized void initSboxes() {
        if (sbox != null) {
            return;
        }
        int[][] s = new int[4][1024];
        for (int i = 0; i < 1024; i++) {
            int col = (i >>> 1) & 0xff;
            int row = (i & 0x1) | ((i & 0x200) >>> 8);
            s[0][i] = perm32(gfExp7(col ^ SXOR[0][row], SMOD[0][row]) << 24);
            s[1][i] = perm32(gfExp7(col ^ SXOR[1][row], SMOD[1][row]) << 16);
            s[2][i] = perm32(gfExp7(col ^ SXOR[2][row], SMOD[2][row]) << 8);
            s[3][i] = perm32(gfExp7(col ^ SXOR[3][row], SMOD[3][row]));
        }
        sbox = s;
    }

    /** The round function: expansion to 2 x 20 bits, salt permutation, key XOR, S-boxes. */
    private static int f(int p, int[] sk) {
        long pl = p & 0xffffffffL;
        int tl = (int) (((pl >>> 16) & 0x3ff) | (((pl >>> 14) | (pl << 18)) & 0xffc00));
        int tr = (int) ((pl & 0x3ff) | ((pl << 2) & 0xffc00));
        int al = sk[2] & (tl ^ tr);
        int ar = al ^ tr;
        al ^= tl;
        al ^= sk[0];
        ar ^= sk[1];
        return sbox[0][al >>> 10] | sbox[1][al & 0x3ff] | sbox[2][ar >>> 10] | sbox[3][ar & 0x3ff];
    }

    private void scheduleBuild(int[] kb) {
        for (int i = 0; i < 8; i++) {
            int kr = KEYROT[i];
            int[] isk = keySchedule[i];
            isk[0] = 0;
            isk[1] = 0;
            isk[2] = 0;
            for (int j = 0; j < 15; j++) {
                int skIndex = j % 3;
                for (int k = 0; k < 4; k++) {
                    int kbIndex = (kr + k) & 3;
                    int bit = kb[kbIndex] & 1;
                    isk[skIndex] = (isk[skIndex] << 1) | bit;
                    kb[kbIndex] = (kb[kbIndex] >>> 1) | ((bit ^ 1) << 15);
                }
            }
        }
    }

    /**
     * Sets the key from its first 8 bytes.
     */
    public void set(byte[] key) {
        int[] kb = new int[4];
        for (int i = 0; i < 4; i++) {
            kb[3 - i] = ((key[i * 2] & 0xff) << 8) | (key[i * 2 + 1] & 0xff);
        }
        scheduleBuild(kb);
    }

    private static int word(byte[] b, int off) {
        return ((b[off] & 0xff) << 24) | ((b[off + 1] & 0xff) << 16) | ((b[off + 2] & 0xff) << 8) | (b[off + 3] & 0xff);
    }

    private static void output(int l, int r, byte[] out) {
        for (int i = 0; i < 4; i++) {
            out[3 - i] = (byte) r;
            out[7 - i] = (byte) l;
            r >>>= 8;
            l >>>= 8;
        }
    }

    /** Encrypts the first 8 bytes of plaintext into the first 8 bytes of ciphertext. */
    public void encrypt(byte[] plaintext, byte[] ciphertext) {
        int l = word(plaintext, 0);
        int r = word(plaintext, 4);
        for (int i = 0; i < rounds; i += 2) {
            l ^= f(r, keySchedule[i]);
            r ^= f(l, keySchedule[i + 1]);
        }
        output(l, r, ciphertext);
    }

    /** Decrypts the first 8 bytes of ciphertext into the first 8 bytes of plaintext. */
    public void decrypt(byte[] ciphertext, byte[] plaintext) {
        int l = word(ciphertext, 0);
        int r = word(ciphertext, 4);
        for (int i = rounds - 1; i > 0; i -= 2) {
            l ^= f(r, keySchedule[i]);
            r ^= f(l, keySchedule[i - 1]);
        }
        output(l, r, plaintext);
    }
}
