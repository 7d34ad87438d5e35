package com.ralvotro.trunk.modules.login.model
