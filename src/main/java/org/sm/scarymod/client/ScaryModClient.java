/*
 * Declares a client class holding a single private boolean field set to true.
 */
package org.sm.scarymod.client;

public class ScaryModClient {
    private boolean bool = true;
}
