/*
 * Declares an empty abstract class; it defines no codes or members.
 */
package app.error.codes;

public abstract class NetErrorCodes {
}
