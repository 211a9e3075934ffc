/*
 * Encrypts or decrypts one 64-bit block held as two 32-bit halves and writes the two result halves
 * into a caller-supplied array. Decryption reverses the caller's subkey array in place for the
 * length of the call and reverses it back before the results are written.
 */
package com.velvetec.internal;

public final class CipherRounds {
    // Feistel rounds over four S-boxes; the subkeys are used in reverse order when decrypting
    public static void process(int left, int right, boolean encrypt, int rounds, int[] subkeys, int[][] sBoxes, int[] output) {
        // The subkeys array needs at least rounds entries for the loop and at least two for the
        // final whitening step.
        if (!encrypt) {
            reverse(subkeys);
        }

        for (int round = 0; round < rounds; ++round) {
            int previousLeft = left;
            left = right;
            int mixed = previousLeft ^ subkeys[round];
            int s0 = sBoxes[0][mixed >>> 24 & 255];
            int s1 = sBoxes[1][mixed >>> 16 & 255];
            int s2 = sBoxes[2][mixed >>> 8 & 255];
            int s3 = sBoxes[3][mixed & 255];
            // Java binds + tighter than ^, so the mixing value is ((s0 + s1) ^ s2) + s3, and this
            // is XORed into the old right half.
            left = left ^ (s0 + s1 ^ s2) + s3;
            right = mixed;
        }

        left ^= subkeys[subkeys.length - 2];
        right ^= subkeys[subkeys.length - 1];
        if (!encrypt) {
            reverse(subkeys);
        }

        // The halves are stored swapped, which undoes the swap done in the last round.
        output[0] = right;
        output[1] = left;
    }

    private static void reverse(int[] values) {
        // For an odd length the middle element stays where it is.
        int half = values.length / 2;

        for (int i = 0; i < half; ++i) {
            int temp = values[i];
            values[i] = values[values.length - i - 1];
            values[values.length - i - 1] = temp;
        }

    }
}
