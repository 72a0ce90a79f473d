// Stand-in for MediaRouter's provider info (obfuscated I2.B_2): only passed along.
package I2;

public class B_2 {
}
