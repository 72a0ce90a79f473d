/*
 * Empty holder class; its private constructor prevents creating any instance.
 */
package expo.modules.backupexclusions;

public final class BackupExclusionsResources {
  private BackupExclusionsResources() {}
}
