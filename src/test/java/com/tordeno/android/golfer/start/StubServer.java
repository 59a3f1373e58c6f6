/*
 * JUnit rule giving each test its own club API stub, started in before() and stopped in after(),
 * which JUnit runs even when the test fails.
 */
package com.tordeno.android.golfer.start;

import clubapi.ClubApiStub;
import org.junit.rules.ExternalResource;

/** A fresh club API stub, seeded from stubs/data, for each test. */
public final class StubServer extends ExternalResource {

    public ClubApiStub stub;

    @Override
    protected void before() throws Throwable {
        stub = ClubApiStub.start();
    }

    @Override
    protected void after() {
        stub.stop();
    }
}
