/*
 * Marker interface with no members, so implementing types gain no behavior from it.
 */
package com.sydarix.qub.toolbox

interface ContentMarker
