// Stand-in for RongCloud IMLib (io.rong.imlib): how a message was received.
package io.rong.imlib.model;

public class ReceivedProfile {
}
