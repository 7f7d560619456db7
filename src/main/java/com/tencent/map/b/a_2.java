/*
 * A key string is verified against a name in four stages, and any failing stage returns false.
 * First comes a precondition check through i.a and i.b. Next, seven fixed positions of the key are
 * compared with characters of i.a picked by a value derived from the name. Positions 0 and 1 are
 * then compared against a checksum of the name. Finally, positions 27 and 28 are compared against
 * a checksum of the key's first 27 characters. Every index is masked with 0x1f, so it always picks
 * one of the first 32 characters of i.a.
 */
package com.tencent.map.b;

/**
 * Key verifier.
 */
public final class a_2 {
  private static a_2 a = null;

  private a_2() { }

  /**
   * Get an instance of key verifier.
   *
   * @return an instance of key verifier
   */
  public static synchronized a_2 a() {
    if (a == null) {
      a = new a_2();
    }
    return a;
  }

  /**
   * Verify a key against a name.
   *
   * @param name name the key belongs to
   * @param code key to check
   * @return true if verify successfully, otherwise return false
   */
  public final boolean a(String name, String code) {
    if (!i.a(name) || !i.b(code)) {
      return false;
    }

    // check some predefined positions of the code against the name
    boolean patternValid = new Object() {
      public boolean a(String name, String code) {
        boolean result = false;
        int count = name.length();
        int sum = 0;
        for (int i = 0; i < count; ++i) {
          // The class is written fully qualified because the loop variable i shadows the class
          // name here.
          sum = sum + com.tencent.map.b.i.a(name.charAt(i));
        }

        // Equals count times 129; for example, a three-character name gives 384 + 3 = 387, which
        // is then XORed with the character sum.
        int checkValue = (count << 7) + count;
        checkValue = checkValue ^ sum;

        int predefinedIndex4 = ((checkValue * 9 + 10) / 3 + 36) & 0x1f;
        if (code.charAt(4) == com.tencent.map.b.i.a.charAt(predefinedIndex4)) {
          int predefinedIndex7 = ((checkValue * 5 + 11) / 5) & 0x1f;
          if (code.charAt(7) == com.tencent.map.b.i.a.charAt(predefinedIndex7)) {
            int predefinedIndex12 = (((checkValue + 10) / 3) << 3) & 0x1f;
            if (code.charAt(12)
                == com.tencent.map.b.i.a.charAt(predefinedIndex12)) {
              int predefinedIndex14 = ((checkValue * 3 + 19) / 9) & 0x1f;
              if (code.charAt(14)
                  == com.tencent.map.b.i.a.charAt(predefinedIndex14)) {
                int predefinedIndex19 = ((checkValue * 3 + 39) / 8) & 0x1f;
                if (code.charAt(19)
                    == com.tencent.map.b.i.a.charAt(predefinedIndex19)) {
                  int predefinedIndex21 = ((checkValue / 23 + 67) / 7) & 0x1f;
                  if (code.charAt(21)
                      == com.tencent.map.b.i.a.charAt(predefinedIndex21)) {
                    // Multiplication binds tighter than &, so the 0x1f mask applies to the whole
                    // product.
                    int predefinedIndex26 = ((checkValue + 23) / 6 + 3) * 7 & 0x1f;
                    if (code.charAt(26)
                        == com.tencent.map.b.i.a.charAt(predefinedIndex26)) {
                      // calculate CRC value of name
                      int nameCrc = 0;
                      for (int i = 0; i < name.length(); ++i) {
                        // The low byte of the running value XORed with the character value selects
                        // a table entry. The running value is then shifted right by 8, trimmed to
                        // a byte and XORed with that entry.
                        int idx = (nameCrc ^ (com.tencent.map.b.i.a(name.charAt(i)))) & 0xff;
                        nameCrc = (nameCrc >> 8) & 0xff;
                        nameCrc = nameCrc ^ com.tencent.map.b.i.b[idx];
                      }

                      // The low 5 bits of the name checksum pick the expected character for
                      // position 0, and the next 5 bits pick it for position 1.
                      if (code.charAt(0)
                          == com.tencent.map.b.i.a.charAt(nameCrc & 0x1f)) {
                        if (code.charAt(1)
                            == com.tencent.map.b.i.a.charAt((nameCrc >> 5) & 0x1f)) {
                          result = true;
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
        return result;
      }
    }.a(name, code);

    if (!patternValid) {
      return false;
    }

    // calculate CRC value
    int codeCrc = 0;
    // Only characters 0 to 26 feed this checksum, because positions 27 and 28 hold the checksum
    // itself; the method reads characters up to index 28.
    for (int index = 0; index < 27; ++index) {
      int idx = (codeCrc ^ (i.a(code.charAt(index)))) & 0xff;
      codeCrc = (codeCrc >> 8) & 0xff;
      codeCrc = codeCrc ^ i.b[idx];
    }

    boolean crcValid = true;
    if (code.charAt(27) != i.a.charAt(codeCrc & 0x1f)) {
      crcValid = false;
    } else if (code.charAt(28)
        != i.a.charAt((codeCrc >> 5) & 0x1f)) {
      crcValid = false;
    }
    return crcValid;
  }
}
