// Stand-in for the Polyv live SDK (com.easefun.polyv.*): the PPT module of the event log.
package com.easefun.polyv.livescenes.log.ppt;

public class PolyvPPTElog {
}
