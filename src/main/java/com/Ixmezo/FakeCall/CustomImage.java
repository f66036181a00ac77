package com.Ixmezo.FakeCall;

/** A caller photo offered by the app; the setup screens only hold a field of this type. */
public class CustomImage {
}
