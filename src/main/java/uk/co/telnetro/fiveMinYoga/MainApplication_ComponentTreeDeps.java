/*
 * Empty marker class with no members or behavior.
 */
package uk.co.telnetro.fiveMinYoga;

public final class MainApplication_ComponentTreeDeps {
}
