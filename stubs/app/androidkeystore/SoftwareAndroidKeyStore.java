/*
 * Registers, once per process, a provider named AndroidKeyStore whose KeyStore and AES
 * KeyGenerator share one in-memory map from alias to software AES keys made by SunJCE. A key
 * generated with a KeyGenParameterSpec is stored under its alias.
 */
package androidkeystore;

import android.security.keystore.KeyGenParameterSpec;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import javax.crypto.KeyGenerator;
import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;

/**
 * Stand-in for the device's AndroidKeyStore, which Robolectric does not have: a JCA provider
 * named "AndroidKeyStore" that keeps software AES keys in memory, enough for MasterKeys and
 * EncryptedSharedPreferences. The host's part registers it (test setup, the start).
 */
public final class SoftwareAndroidKeyStore {
  static final Map<String, SecretKey> KEYS = new ConcurrentHashMap<>();

  private SoftwareAndroidKeyStore() {}

  public static void install() {
    if (Security.getProvider("AndroidKeyStore") != null) return;
    Provider p = new Provider("AndroidKeyStore", "1.0", "software AndroidKeyStore stand-in") {};
    p.put("KeyStore.AndroidKeyStore", Store.class.getName());
    p.put("KeyGenerator.AES", AesGenerator.class.getName());
    Security.addProvider(p);
  }

  public static class Store extends KeyStoreSpi {
    @Override public Key engineGetKey(String alias, char[] password) { return KEYS.get(alias); }
    @Override public Certificate[] engineGetCertificateChain(String alias) { return null; }
    @Override public Certificate engineGetCertificate(String alias) { return null; }
    /**
     * Unlike Android's keystore, entries live only in this JVM's memory and the creation date is
     * the time of the call.
     */
    @Override public Date engineGetCreationDate(String alias) { return new Date(); }
    @Override public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) {
      KEYS.put(alias, (SecretKey) key);
    }
    @Override public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) {
      throw new UnsupportedOperationException();
    }
    @Override public void engineSetCertificateEntry(String alias, Certificate cert) {
      throw new UnsupportedOperationException();
    }
    @Override public void engineDeleteEntry(String alias) { KEYS.remove(alias); }
    @Override public Enumeration<String> engineAliases() { return Collections.enumeration(KEYS.keySet()); }
    @Override public boolean engineContainsAlias(String alias) { return KEYS.containsKey(alias); }
    @Override public int engineSize() { return KEYS.size(); }
    @Override public boolean engineIsKeyEntry(String alias) { return KEYS.containsKey(alias); }
    @Override public boolean engineIsCertificateEntry(String alias) { return false; }
    @Override public String engineGetCertificateAlias(Certificate cert) { return null; }
    @Override public void engineStore(OutputStream stream, char[] password) {}
    @Override public void engineLoad(InputStream stream, char[] password) {}
  }

  public static class AesGenerator extends KeyGeneratorSpi {
    private KeyGenParameterSpec spec;

    @Override protected void engineInit(SecureRandom random) {}
    @Override protected void engineInit(AlgorithmParameterSpec params, SecureRandom random) {
      spec = (KeyGenParameterSpec) params;
    }
    @Override protected void engineInit(int keysize, SecureRandom random) {}
    @Override protected SecretKey engineGenerateKey() {
      try {
        KeyGenerator g = KeyGenerator.getInstance("AES", "SunJCE");
        g.init(spec == null ? 256 : spec.getKeySize());
        SecretKey k = g.generateKey();
        if (spec != null) KEYS.put(spec.getKeystoreAlias(), k);
        return k;
      } catch (Exception e) {
        throw new IllegalStateException(e);
      }
    }
  }
}
