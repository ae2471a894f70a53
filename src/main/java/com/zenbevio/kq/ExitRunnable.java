/*
 * Ends the whole process with exit status 0 as soon as it is run.
 */
package com.zenbevio.kq;

final class ExitRunnable implements Runnable {
    @Override
    public void run() {
        System.exit(0);
    }
}
