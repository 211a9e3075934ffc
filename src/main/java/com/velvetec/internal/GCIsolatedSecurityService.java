package com.velvetec.internal;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class GCIsolatedSecurityService extends FilterInputStream {

    private final int key0, key1, key2, key3; // Block cipher key
    private int rounds;       // Number of rounds
    private int pendingByte = Integer.MAX_VALUE; // Look ahead by one byte
    private int blockPos = 8, blockLen = 8;      // Position in block, length of block
    private int mode;                            // Mode (3=CBC)
    private byte[] block = new byte[8];          // Encryption/decryption block
    private byte[] iv = new byte[8];             // Initialization vector for CBC mode
    private byte[] savedCipher = new byte[8];    // Cipher text for CBC mode
    private static final short DELTA = (short)Math.floor((Math.sqrt(5) - 1) * Math.pow(2, 15)); // The TEA magic

    /**
     * Initialize the stream.
     *
     * @param in Input stream to read from
     * @param key Two key words
     * @param cipherKey Key modifier; 0 selects the alternative key derivation
     * @param mode Block cipher mode to use
     * @param iv The initialization vector for CBC mode
     * @param rounds The number of rounds to decrypt each block with (clamped to 5..16)
     */
    public GCIsolatedSecurityService(InputStream in, int[] key, int cipherKey, byte[] iv, int rounds, int mode)
            throws IOException {
        super(in);
        this.rounds = Math.max(Math.min(rounds, 16), 5);
        this.mode = mode;
        // Initialization of the IV
        if (mode == 3) {
            System.arraycopy(iv, 0, this.iv, 0, 8);
        }
        // Derive the four round keys from the 64-bit key
        long longKey = (key[0] & 0xFFFFFFFFL) << 32 | (key[1] & 0xFFFFFFFFL);
        if (cipherKey == 0) {
            this.key0 = (int)longKey;
            long keyCalc = longKey >> 3;
            this.key1 = (int)(((DELTA * keyCalc)) >> 32);
            this.key2 = (int)(longKey >> 32);
            this.key3 = (int)(keyCalc + DELTA);
        } else {
            this.key0 = (int)longKey;
            this.key1 = this.key0 * cipherKey; 
            this.key2 = this.key0 ^ cipherKey; 
            this.key3 = (int)(longKey >> 32);
        }
    }

    /*
     * Interface for streams 
     */
    public final int read() throws IOException {
        int len = ensureBlock();
        if (blockPos < len) {
            return block[blockPos++] & 0xFF;
        } else {
            return -1;
        }
    }
    public final int read(byte b[], int off, int len) throws IOException {
        int i;
        int until = off + len;
        for (i = off; i < until; i++) {
            int available = ensureBlock();
            if (blockPos >= available) {
                if (i == off) return -1;
                return (len - (until - i));
            }
            b[i] = block[blockPos++];
        } 
        return len;
    }
    public final long skip(long n) throws IOException {
        long i;
        for (i = 0; i < n; i++) {
            if (read() == -1) return (i);
        }
        return (i);
    }
    public final int available() throws IOException {
        return ensureBlock() - blockPos;
    }
    public final boolean markSupported() {
        return false;
    }

    /**
     * Take eight bytes from the block and use the TEA-style cipher to decrypt some cipher text.
     */
    private void decryptBlock() {
        // Copy the cipher text for later use
        if (mode == 3) {
            System.arraycopy(block, 0, savedCipher, 0, block.length);
        }

        // Read the block into two integers
        int v0 = ((block[0] << 24) & 0xFF000000) + ((block[1] << 16) & 0xFF0000) + 
                 ((block[2] << 8) & 0xFF00) + (block[3] & 0xFF);
        int v1 = ((block[4] << 24) & 0xFF000000) + ((block[5] << 16) & 0xFF0000) + 
                 ((block[6] << 8) & 0xFF00) + (block[7] & 0xFF);
        for (int i = 0; i < rounds; i++) {
            int sum = DELTA * (rounds - i);
            v1 -= ((v0 << 4) + key2) ^ (v0 + sum) ^ ((v0 >>> 5) + key3);
            v0 -= ((v1 << 4) + key0) ^ (v1 + sum) ^ ((v1 >>> 5) + key1);
        }

        // Format the decoded integers into bytes
        block[0] = (byte)(v0 >> 24);
        block[1] = (byte)(v0 >> 16);
        block[2] = (byte)(v0 >> 8);
        block[3] = (byte)v0;
        block[4] = (byte)(v1 >> 24);
        block[5] = (byte)(v1 >> 16);
        block[6] = (byte)(v1 >> 8);
        block[7] = (byte)v1;

        // If we are in CBC mode, decrypt using the IV and the previous cipher text
        if (mode == 3) {
            // XOR the decrypted block with the IV
            for (int i = 0; i < 8; i++) block[i] ^= iv[i];

            // Copy the cipher text to the IV
            System.arraycopy(savedCipher, 0, iv, 0, savedCipher.length);
        }
    }

    /*
     * Make sure there is a block ready for reading. Calls for block decryption;
     * on the last block the final byte gives the padding length.
     */
    private int ensureBlock() throws IOException {
        // Read the next byte from the underlying stream
        if (pendingByte == Integer.MAX_VALUE) pendingByte = in.read();

        // If the block is fully read, read a new block
        if (blockPos == 8) {
            block[0] = (byte)pendingByte;
            if (pendingByte < 0) throw new IllegalStateException("unexpected block size");
            int read = 1;
            do {
                int in = this.in.read(block, read, 8 - read);
                if (in <= 0) break;
                read += in;
            } while (read < 8);
            if (read < 8) throw new IllegalStateException("unexpected block size");
            decryptBlock();
            pendingByte = this.in.read();
            blockPos = 0;
            blockLen = pendingByte < 0 ? 8 - (block[7] & 0xFF) : 8;
        }
        return blockLen;
    }
}
