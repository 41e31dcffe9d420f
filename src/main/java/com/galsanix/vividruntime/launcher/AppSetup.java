/*
 * Makes sure the app's own directory, appId under rootDirectory, exists, creating any missing
 * parents; the result of mkdirs is ignored.
 */
package com.galsanix.vividruntime.launcher;

import java.io.File;

class AppSetup {
	AppSetup(String appId, String rootDirectory) {
		new File(rootDirectory, appId).mkdirs();
	}
}
