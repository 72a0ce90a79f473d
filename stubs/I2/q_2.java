// Stand-in for MediaRouter's route controller as a response source (obfuscated I2.q_2): only compared by identity.
package I2;

public class q_2 {
}
