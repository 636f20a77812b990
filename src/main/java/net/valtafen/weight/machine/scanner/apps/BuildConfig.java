package net.valtafen.weight.machine.scanner.apps;

public final class BuildConfig {
  public static final boolean DEBUG = true;
}
