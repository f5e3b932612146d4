package com.vanniktech.maven.publish.portal

/** An entry of DeploymentResponseFiles.deployments: a deployment, read by DeploymentStatusJsonAdapter. */
internal typealias DeploymentResponseFile = DeploymentStatus
